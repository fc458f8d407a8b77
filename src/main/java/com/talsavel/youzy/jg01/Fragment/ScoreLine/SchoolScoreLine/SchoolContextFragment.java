/*
 * Shows a college's admission score lines for the student's province as a trend chart and a table,
 * driven by a broadcast carrying a college id and name. SchoolReceiver resets the shown state and
 * calls initDataBatchAndUCode, which fills the batch and campus spinners and picks defaults; if
 * both a batch and a ucode were found it calls skx, which groups the province control lines by
 * batch and then calls initData. initData fetches the college's score records, collects years and
 * scores, draws the chart through chartLine and generateDataLine, and builds the table adapter.
 * The three spinners share the fields schoolUcode, schoolBatch and schoolCourse, and each
 * selection re-runs initData with them. toError shows an error page whose retry button restarts
 * the chain from initDataBatchAndUCode.
 */
package com.talsavel.youzy.jg01.Fragment.ScoreLine.SchoolScoreLine;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talsavel.youzy.jg01.Adapter.ScoreLineAbapter.SchoolScoreLineTableAdapter;
import com.talsavel.youzy.jg01.Constant.Constant;
import com.talsavel.youzy.jg01.Constant.Lists;
import com.talsavel.youzy.jg01.Dialog.MyDialogloging;
import com.talsavel.youzy.jg01.Entity.School.CollegeBathsAndUCodes;
import com.talsavel.youzy.jg01.Entity.School.SKXjson;
import com.talsavel.youzy.jg01.Entity.School.SchoolYxfsxDto;
import com.talsavel.youzy.jg01.R;
import com.talsavel.youzy.jg01.RxjavaRetrofit.HttpData;
import com.talsavel.youzy.jg01.UI.AcademicPlanning.AcademicPlanningActivity;
import com.talsavel.youzy.jg01.Util.UserUtil;
import com.talsavel.youzy.jg01.Widget.Mylistview;
import com.talsavel.youzy.jg01.Widget.NiceSpinner.NiceSpinner;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.LargeValueFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.xiaochao.lcrapiddeveloplibrary.viewtype.ProgressActivity;

import eightbitlab.com.blurview.BlurView;
import eightbitlab.com.blurview.RenderScriptBlur;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import rx.Observer;

/**
 * 高校分数线
 */

public class SchoolContextFragment extends Fragment implements View.OnClickListener {
    private NiceSpinner schoolScoreLineSchoolSpinner,//学校
                        schoolScoreLineBatchSpinner,//批次
                        schoolScoreLineCourseSpinner;//科目
    private LineChart schoolScoreLineFsxChart;//走势图
    private BlurView schoolScoreLineChartBlurView,schoolScoreLineListBlurView;//走势图蒙板，列表蒙板
    private Button schoolScoreLineChartBlurViewVip,schoolScoreLineListBlurViewVip;//去规划
    private FrameLayout schoolScoreLineLayoutChart;//走势图布局
    private ImageView schoolScoreLineFsxChartBj;//走势图背景
    private LinearLayout schoolScoreLineLayoutSchoolSpinner,// 学校布局
                        schoolScoreLineLayoutBatchSpinner,//批次布局
                        schoolScoreLineLayoutCourseSpinner;//科目布局
    private TextView schoolScoreLineName;//学校真实名字
    private LinearLayout school_score_line_xc;//穴橙 遮罩
    private Mylistview schoolScoreLineListview;//列表

    private ProgressActivity school_score_line_progress;//错误信息

    private MyDialogloging dialogloging;

    private SchoolScoreLineTableAdapter schoolScoreLineTableAdapter;//适配器

    private int CollegeId;//大学id
    private String schoolname;//短学校名字
    private SchoolReceiver schoolReceiver;//广播
    private CollegeBathsAndUCodes batchAndUcode;//数据

    /**
     * Replaced by every successful initData response; getMinScore reads it when the chart is
     * built, so it always holds the records of the last request that answered.
     */
    private List<SchoolYxfsxDto> list;//全部数据
    private List<SKXjson> skxJson;//筛数限数据 选择批次的筛数限
    /**
     * Every control-line row returned by skx, before grouping by batch.
     */
    private List<SKXjson> skxJsonList;//筛数限数据 全部
    /**
     * Rebuilt on each initData response and sorted ascending, so chartLine can take its first
     * element as the minimum and its last as the maximum for the left axis range.
     */
    private List<Integer> ScoreList = new ArrayList<>();//走势图上下 找到最大值 最小值

    /**
     * Replaced by skx with the result of groupByBatch, which is a TreeMap keyed by batch, or null
     * when no row has a batch from 1 to 5.
     */
    private Map<Integer, ArrayList<SKXjson>> list_info = new HashMap<>();//筛数限数据 分批次

    /**
     * Both name lists are only appended to by initDataBatchAndUCode, so the receiver and the retry
     * handler empty them before every reload to avoid names from an earlier college.
     */
    private List<String> batchName = new ArrayList<>();
    private List<String> schoolNames = new ArrayList<>();

    /**
     * Current selection sent with each request; the receiver and initDataBatchAndUCode reset it,
     * and the spinner listeners overwrite one part at a time.
     */
    String schoolUcode = "";//选择学校ucode
    int schoolBatch = 0;//选择学校批次id
    /**
     * Holds 1 for spinner position 0 and 0 for position 1; the value is passed to toEntry, where 1
     * selects the arts control score and anything else the sciences score.
     */
    int schoolCourse = 1;//选择学校科目

    /**
     * Years of the current records in ascending order, one per record; an element's index plus one
     * is its x position on the chart.
     */
    private List<Integer> year = new ArrayList<>();//走势图年数

    /**
     * Lets an empty first response for course 1 switch to course 0 only once per college;
     * initDataBatchAndUCode sets it back to true.
     */
    private boolean isCourse = true;//科目

    public SchoolContextFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is returned unattached; the container adds it, and onViewCreated binds the
        // child views.
        return inflater.inflate(R.layout.fragment_school_context,container,false);
    }

    /**
     * 注册广播，初始化加载框
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        //消息监听
        schoolReceiver=new SchoolReceiver();
        IntentFilter intentFilter=new IntentFilter();
        intentFilter.addAction("com.talsavel.score.line.school");//只有持有相同的action的接受者才能接收此广播
         // The receiver is registered with the activity rather than the fragment, so onDestroy
         // must unregister it from the same activity.
         getActivity().registerReceiver(schoolReceiver, intentFilter);

        // The loading dialog is created here and shown by each spinner listener before a request;
        // outside taps cannot dismiss it, so only the request callbacks close it.
        dialogloging=new MyDialogloging(getContext(),R.style.MyDialog1);
        dialogloging.setCanceledOnTouchOutside(false);

    }
    /**
     * 按钮点击监听
     * @param v
     */
    @Override
    public void onClick(View v) {

        // Both upgrade buttons on the blur overlays open the same planning screen.
        switch (v.getId()) {
            case R.id.school_score_line_chart_blurView_vip:
            case R.id.school_score_line_list_blurView_vip:
                Intent intent = new Intent(getActivity(), AcademicPlanningActivity.class);
                startActivity(intent);

                break;

        }
    }

    /**
     * 绑定控件id
     * @param view
     * @param savedInstanceState
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        schoolScoreLineLayoutSchoolSpinner = view.findViewById(R.id.school_score_line_layout_school_spinner);
        schoolScoreLineSchoolSpinner = view.findViewById(R.id.school_score_line_school_spinner);

        schoolScoreLineLayoutBatchSpinner = view.findViewById(R.id.school_score_line_layout_batch_spinner);
        schoolScoreLineBatchSpinner = view.findViewById(R.id.school_score_line_batch_spinner);

        schoolScoreLineLayoutCourseSpinner = view.findViewById(R.id.school_score_line_layout_course_spinner);
        schoolScoreLineCourseSpinner = view.findViewById(R.id.school_score_line_course_spinner);

        school_score_line_xc = view.findViewById(R.id.school_score_line_xc);//穴橙 遮罩

        school_score_line_progress=view.findViewById(R.id.school_score_line_progress);//错误信息
        schoolScoreLineName =view.findViewById(R.id.school_score_line_name);//真实学校名

        schoolScoreLineFsxChart=view.findViewById(R.id.school_score_line_fsx_chart);//走势图

        schoolScoreLineFsxChartBj=view.findViewById(R.id.school_score_line_fsx_chart_bj);//走势图 背景

        schoolScoreLineListview=view.findViewById(R.id.school_score_line_listview);//列表

        schoolScoreLineLayoutChart=view.findViewById(R.id.school_score_line_layout_chart);//走势图布局

        schoolScoreLineChartBlurView=view.findViewById(R.id.school_score_line_chart_blurView);//走势图蒙板
        schoolScoreLineListBlurView=view.findViewById(R.id.school_score_line_list_blurView);//列表蒙板

        schoolScoreLineChartBlurViewVip=view.findViewById(R.id.school_score_line_chart_blurView_vip);//走势图去规划
        schoolScoreLineListBlurViewVip=view.findViewById(R.id.school_score_line_list_blurView_vip);//列表去规划

        schoolScoreLineChartBlurViewVip.setOnClickListener(this);//走势图去规划
        schoolScoreLineListBlurViewVip.setOnClickListener(this);//列表去规划

        // The window background is handed to both blur views so they have a backdrop to draw under
        // transparent parts of the blurred content.
        final View decorView=getActivity().getWindow().getDecorView();
        Drawable windowBackground= decorView.getBackground();

        // Each blur view samples the content it covers, the chart layout or the list, with a
        // radius of 5.
        schoolScoreLineChartBlurView.setupWith(schoolScoreLineLayoutChart).windowBackground(windowBackground).blurAlgorithm(new RenderScriptBlur(getActivity(),true)).blurRadius(5f);

        schoolScoreLineListBlurView.setupWith(schoolScoreLineListview).windowBackground(windowBackground).blurAlgorithm(new RenderScriptBlur(getActivity(),true)).blurRadius(5f);

            // The overlays hide chart and list for users without permission; initData applies the
            // same rule again after each load.
            if (UserUtil.isJurisdiction()){//有权限
                schoolScoreLineChartBlurView.setVisibility(View.GONE);
                schoolScoreLineListBlurView.setVisibility(View.GONE);
            }else {//无权限
                schoolScoreLineListBlurView.setVisibility(View.VISIBLE);
                schoolScoreLineChartBlurView.setVisibility(View.VISIBLE);
            }


        //科目
        schoolScoreLineCourseSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Spinner position 0 maps to course 1 and position 1 to course 0; any other
                // position does nothing, so no request starts and the dialog is not shown.
                switch (position) {
                    case 0:
                        dialogloging.show();
                        //清空列表
                        try {
                            // The adapter is only created once initData has delivered records, so
                            // this can throw on an earlier selection and the exception is caught
                            // to let the request still go out.
                            schoolScoreLineTableAdapter.init();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        schoolCourse=1;
                        initData(schoolUcode,schoolBatch,schoolCourse);
                        break;
                    case 1:
                        dialogloging.show();
                        //清空列表
                        try {
                            schoolScoreLineTableAdapter.init();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        schoolCourse=0;
                        initData(schoolUcode,schoolBatch,schoolCourse);
                        break;

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        //批次
        schoolScoreLineBatchSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                dialogloging.show();
                //清空列表
                try {
                    schoolScoreLineTableAdapter.init();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The position indexes CSPBaths directly, which works because batchName was filled
                // from CSPBaths in the same order.
                schoolBatch=batchAndUcode.getCSPBaths().get(position).getBatch();
                initData(schoolUcode,schoolBatch,schoolCourse);


            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        //学校
        schoolScoreLineSchoolSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                dialogloging.show();
                //清空列表adapter
                try {
                    schoolScoreLineTableAdapter.init();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The position maps into getCollegeUCodes in the same order schoolNames was
                // filled.
                schoolUcode=batchAndUcode.getCollegeUCodes().get(position).getUCode();
                initData(schoolUcode,schoolBatch,schoolCourse);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        //展示穴橙
        if (Constant.provinceId.equals("1")){
            school_score_line_xc.setVisibility(View.VISIBLE);
        }else {
            school_score_line_xc.setVisibility(View.GONE);
        }

    }
    /**
     * 显示错误页面，点击重新加载
     */
    public void toError(){
        // The retry button restarts from the batch and ucode request for the last college id
        // received, not from initData.
        school_score_line_progress.showError(getResources().getDrawable(R.mipmap.monkey_cry), Constant.ERROR_TITLE,
                Constant.ERROR_CONTEXT,Constant.ERROR_BUTTON, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //清空之前的批次与学校，刷新数据
                        batchName.removeAll(batchName);
                        schoolNames.removeAll(schoolNames);
                        initDataBatchAndUCode(CollegeId, Constant.provinceId);
                    }
                });
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with the registration in onActivityCreated on the same activity.
        getActivity().unregisterReceiver(schoolReceiver);//销毁Fragment时取消注册
    }

    /**
     * 初始化数据
     * @param ucode 大学ucode
     * @param batch 批次
     * @param course 科目
     */
    public void initData(String ucode, final int batch, final int course) {
        // Course and batch are sent as strings by concatenation; for course 1 and batch 2 the
        // request carries "1" and "2".
        HttpData.getInstance()
                .HttpDataToYxfsxInfo(Constant.provinceId, ucode, ""+course, ""+batch, new Observer<List<SchoolYxfsxDto>>() {
                    @Override
                    public void onCompleted() {
                        try {
                            // Dismissal sits in a try block so a failure to close the dialog does
                            // not stop the callback.
                            dialogloging.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        try {
                            // The error page is shown before the dialog is closed, and both steps
                            // share one try block, so an exception in toError leaves the dialog
                            // open.
                            toError();
                            dialogloging.dismiss();
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(List<SchoolYxfsxDto> schoolYxfsxDtos) {
                        // Replaces any error or loading state with the content view before the
                        // records are checked.
                        school_score_line_progress.showContent();
                        list = schoolYxfsxDtos;

                        // An empty answer leaves the previous chart and adapter in place and only
                        // brings back the chart background.
                        if (list.size() == 0) {
                            //首次无数据时切换到另一科目重新请求
                            if (schoolCourse == 1 && isCourse) {
                                schoolCourse = 0;
                                isCourse = false;
                                schoolScoreLineCourseSpinner.setSelectedIndex(1);
                                initData(schoolUcode, schoolBatch, schoolCourse);
                            }

                            schoolScoreLineFsxChartBj.setVisibility(View.VISIBLE);

                        } else {
                            //年份比较
                            year.removeAll(year);
                            // One year is added per record, so the years follow the records and
                            // are then sorted ascending for the x axis.
                            for (SchoolYxfsxDto school : list) {
                                year.add(school.getYear());
                            }
                            Collections.sort(year);
                            schoolScoreLineFsxChartBj.setVisibility(View.GONE);

                            // list_info is keyed by batch number 1 to 5 only. It is filled by skx
                            // before that method calls initData, so this lookup depends on that
                            // order. A batch without lines, or a null list_info, gives no lines.
                            skxJson = list_info == null || list_info.get(batch) == null ? new ArrayList<SKXjson>() : list_info.get(batch);

                            // Scores of zero are left out so that missing values do not stretch
                            // the axis down to 0.
                            ScoreList.removeAll(ScoreList);
                            //找到最大值 最小值
                            for (SchoolYxfsxDto school : list) {
                                if (school.getMaxScore() > 0) {
                                    ScoreList.add(school.getMaxScore());
                                }
                                if (school.getMinScore() > 0) {
                                    ScoreList.add(school.getMinScore());
                                }
                            }
                            // Both arts and sciences control scores of the batch enter the range,
                            // whatever the selected course, so the axis covers either line.
                            for (SKXjson skx : skxJson) {
                                if (skx.getArtsScore() > 0) {
                                    ScoreList.add(skx.getArtsScore());
                                }
                                if (skx.getSciencesScore() > 0) {
                                    ScoreList.add(skx.getSciencesScore());
                                }
                            }

                            //最大值 最小值 重新排列
                            Collections.sort(ScoreList);

                            //初始化 走势图
                            chartLine(course, batch);

                            //列表
                            schoolScoreLineTableAdapter = new SchoolScoreLineTableAdapter(getContext(), list);
                            schoolScoreLineListview.setAdapter(schoolScoreLineTableAdapter);

                        }
                        // Re-applies the overlay rule on every response, including empty ones.
                        if (UserUtil.isJurisdiction()){//有权限
                            schoolScoreLineChartBlurView.setVisibility(View.GONE);
                            schoolScoreLineListBlurView.setVisibility(View.GONE);
                        }else {//无权限
                            schoolScoreLineListBlurView.setVisibility(View.VISIBLE);
                            schoolScoreLineChartBlurView.setVisibility(View.VISIBLE);
                        }

                    }
                });
    }
    /**
     * 走势图数据
     */
    public void skx(final String provinceid){
        // Fetches the province control lines for every batch; its only success path continues into
        // initData, so the chart is never drawn without first loading list_info.
        HttpData.getInstance()
                .HttpDataToSKXList(provinceid, new Observer<List<SKXjson>>() {
                    @Override
                    public void onCompleted() {
                        try {
                            // Dismissal sits in a try block so a failure to close the dialog does
                            // not stop the callback.
                            dialogloging.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        try {
                            // Unlike initData, the throwable is not printed here; only exceptions
                            // from toError or the dismissal are.
                            toError();
                            dialogloging.dismiss();
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    }

                    @Override
                    public void onNext(List<SKXjson> skXjsons) {
                        skxJsonList = skXjsons;
                        //变形  批次
                        list_info =groupByBatch(skxJsonList);
                        // initData has to run after list_info is assigned, because it reads
                        // list_info for the selected batch.
                        initData(schoolUcode,schoolBatch,schoolCourse);

                    }
                });
    }

    /**
     * 变型
     * @param list
     * @return
     */
    public Map<Integer, ArrayList<SKXjson>> groupByBatch(List<SKXjson> list){
        // The first pass creates an empty list for each batch from 1 to 5 that occurs, so the
        // second pass can add to those lists; rows with any other batch are dropped in both
        // passes.
        Map<Integer, ArrayList<SKXjson>> list_info = new HashMap<>();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getBatch() == 1) {
                list_info.put(list.get(i).getBatch(), new ArrayList<SKXjson>());
            } else if (list.get(i).getBatch() == 2) {
                list_info.put(list.get(i).getBatch(), new ArrayList<SKXjson>());
            } else if (list.get(i).getBatch() == 3) {
                list_info.put(list.get(i).getBatch(), new ArrayList<SKXjson>());
            } else if (list.get(i).getBatch() == 4) {
                list_info.put(list.get(i).getBatch(), new ArrayList<SKXjson>());
            } else if (list.get(i).getBatch() == 5) {
                list_info.put(list.get(i).getBatch(), new ArrayList<SKXjson>());
            }
        }

        // Worked case: rows with batches 2, 1, 2, 7 give {1: [first row with batch 1], 2: [both
        // rows with batch 2]}, and the row with batch 7 is left out.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getBatch() == 1) {
                list_info.get(1).add(list.get(i));
            } else if (list.get(i).getBatch() == 2) {
                list_info.get(2).add(list.get(i));
            } else if (list.get(i).getBatch() == 3) {
                list_info.get(3).add(list.get(i));
            } else if (list.get(i).getBatch() == 4) {
                list_info.get(4).add(list.get(i));
            } else if (list.get(i).getBatch() == 5) {
                list_info.get(5).add(list.get(i));
            }
        }

        // The result is reordered by batch; when no row had a batch from 1 to 5 the map is empty
        // and sortMapByKey returns null.
        return sortMapByKey(list_info);
    }

    /**
     * Map 排序
     * @param map
     * @return
     */
    public static Map<Integer, ArrayList<SKXjson>> sortMapByKey(Map<Integer, ArrayList<SKXjson>> map) {
        // Returns null, not an empty map, for null or empty input, so callers must check for null.
        if (map == null || map.isEmpty()) {
            return null;
        }
        // The comparator keeps natural ascending Integer order, so batches are iterated 1, 2, 3
        // and so on.
        Map<Integer, ArrayList<SKXjson>> sortMap = new TreeMap<Integer, ArrayList<SKXjson>>(new Comparator<Integer>() {
            @Override
            public int compare(Integer lhs, Integer rhs) {
                return lhs.compareTo(rhs);
            }
        });
        sortMap.putAll(map);
        return sortMap;
    }

    //走势图 线
    private void chartLine(int iswk,int batchId) {
        //设置自定义的名字描述,设置为空.则不显示
        schoolScoreLineFsxChart.setDescription("");

        //设置是否绘制网格背景,true是绘制，false是不绘制
        schoolScoreLineFsxChart.setDrawGridBackground(false);

        //x轴坐标
        XAxis xAxis = schoolScoreLineFsxChart.getXAxis();
        //设置x轴显示的位置
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        //设置X轴上坐标线显示
        xAxis.setDrawGridLines(true);
        //设置x轴
        xAxis.setDrawAxisLine(true);
        //设置X轴坐标线颜色
        xAxis.setGridColor(Color.argb(5, 0, 0, 0));
        //避免首尾标签被裁剪
        xAxis.setAvoidFirstLastClipping(true);


        //y轴坐标
        YAxis leftAxis = schoolScoreLineFsxChart.getAxisLeft();
        //y轴数值格式
        leftAxis.setValueFormatter(new LargeValueFormatter());
        //y轴标签个数
        leftAxis.setLabelCount(7, false);
        //设置为true， 开启绘制y轴网格线
        leftAxis.setDrawGridLines(true);
        //y轴上坐标线宽
        leftAxis.setGridLineWidth(0.5f);
        //设置y轴 线开启
        leftAxis.setDrawAxisLine(true);
        //y轴上坐标线颜色
        leftAxis.setGridColor(Color.argb(10, 0, 0, 0));


        try {
            // The left axis spans the sorted scores with a margin of 20: for ScoreList [480, 520,
            // 610] the maximum is 630 and the minimum 460; the maximum is capped at 750 and the
            // minimum floored at 0.
            leftAxis.setAxisMaxValue(ScoreList.get(ScoreList.size() - 1) + 20 > 750 ? 750f : ScoreList.get(ScoreList.size() - 1) + 20);
            leftAxis.setAxisMinValue(ScoreList.get(0) - 20 < 0 ? 0f : ScoreList.get(0) - 20);
        } catch (Exception e) {
            // Reached when ScoreList is empty, since get(size - 1) then throws; the axis falls
            // back to a range from 100 to 750.
            leftAxis.setAxisMaxValue(750f);
            leftAxis.setAxisMinValue(100f);
        }

        //右侧Y轴
        YAxis rightAxis = schoolScoreLineFsxChart.getAxisRight();
        //设置右侧Y轴上的个数
        rightAxis.setLabelCount(1, false);
        //设置为false， 不绘制Y轴网格线
        rightAxis.setDrawGridLines(false);
        //设置右侧Y轴线
        rightAxis.setDrawAxisLine(true);
        // The right axis keeps only a faint axis line, with a single label and a range of 0 to 0,
        // so it carries no scale of its own.
        rightAxis.setAxisLineColor(Color.argb(10, 0, 0, 0));

        //右侧Y轴范围
        rightAxis.setAxisMaxValue(0);
        rightAxis.setAxisMinValue(0);

        //设置数据
        schoolScoreLineFsxChart.setData(generateDataLine(iswk, batchId));
        //设置动画
        schoolScoreLineFsxChart.animateX(750);

    }

    private LineData generateDataLine(int iswk, int batchId) {
        // Entries are created with the score first and the x index second, the argument order the
        // chart's Entry constructor takes here.
        ArrayList<Entry> minScoreEntries = new ArrayList<Entry>();

        //最低分
        for (int i = 0; i < year.size(); i++) {
            // The x position is i+1 because getYearLabels puts a blank label at index 0. Years
            // [2015, 2016, 2017] are plotted at x 1, 2, 3 under the labels "", "2015", "2016",
            // "2017", "". A year with no matching nonzero score adds no entry and leaves a gap in
            // the line.
            getMinScore(year.get(i), i+1, batchId,minScoreEntries);
        }

        // The label text becomes the legend entry for the minimum-score line.
        LineDataSet minScoreSet = new LineDataSet(minScoreEntries, "最低分");
        minScoreSet.setLineWidth(1.5f);
        minScoreSet.setCircleRadius(3f);

        //设置高亮线的颜色
        minScoreSet.setHighLightColor(Color.rgb(0, 0, 0));
        //设置折线的颜色
        minScoreSet.setColor(ColorTemplate.VORDIPLOM_COLORS[4]);
        // Index 4 of the template colours marks this line, and index 1 the control line, to tell
        // the two apart.
        minScoreSet.setCircleColor(ColorTemplate.VORDIPLOM_COLORS[4]);

        //最低分 显示数字
        minScoreSet.setDrawValues(true);
        minScoreSet.setValueTextSize(9f);
        minScoreSet.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                // Values are cast to int, so a score of 523.0 shows as "523".
                return "" + (int) value;
            }
        });



        // The control line uses the same x positions as the minimum scores, so both lines line up
        // on the same year labels.
        ArrayList<Entry> controlLineEntries = new ArrayList<>();
        //省控线
        for (int i = 0; i < year.size(); i++) {
            // The course decides which control score toEntry takes: arts for 1, sciences
            // otherwise.
            toEntry(year.get(i), i+1,iswk,controlLineEntries);
        }
        LineDataSet controlLineSet = new LineDataSet(controlLineEntries, "省控线");

        //设置线的大小
        controlLineSet.setLineWidth(1.5f);
        //设置小圆圈半径
        controlLineSet.setCircleRadius(3f);
        //设置高亮线的颜色
        controlLineSet.setHighLightColor(Color.rgb(0, 0, 0));
        //设置折线的颜色
        controlLineSet.setColor(ColorTemplate.VORDIPLOM_COLORS[1]);
        controlLineSet.setCircleColor(ColorTemplate.VORDIPLOM_COLORS[1]);

        //省控线 显示数字
        controlLineSet.setDrawValues(true);
        controlLineSet.setValueTextSize(9f);
        controlLineSet.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                return "" + (int) value;
            }
        });


        // The minimum-score set is added first, so it is data set index 0 and the control line
        // index 1.
        ArrayList<ILineDataSet> sets = new ArrayList<ILineDataSet>();
        // add the datasets
        sets.add(minScoreSet);
        sets.add(controlLineSet);

        //这里设置X轴数据
        // create a data object with the datasets
        return new LineData(getYearLabels(), sets);
    }

    /**
     * 获取最低分
     *
     * @param year 年份
     * @param id   x轴坐标
     * @param minScoreEntries 最低分数组
     */
    private void getMinScore(int year, int id,int batchId, ArrayList<Entry> minScoreEntries) {
        // Takes the first record matching the year and the given batch whose minimum score is
        // non-zero; records with a zero score are skipped and the search goes on, and when nothing
        // matches no entry is added.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getYear() == year&&list.get(i).getBatch()==batchId) {
                if (!(list.get(i).getMinScore() == 0)) {
                    minScoreEntries.add(new Entry(list.get(i).getMinScore(), id));
                    break;
                }
            }
        }
    }

    /**
     * 获取省控线
     *
     * @param year 年份
     * @param id   x轴坐标
     * @param controlLineEntries 省控线数组
     */
    private void toEntry(int year, int id,int iswk, ArrayList<Entry> controlLineEntries) {
        // skxJson only holds the rows of the selected batch, so the batch is not checked again;
        // the first row of the year with a non-zero score for the course wins and the method
        // returns.
        for (int i = 0; i < skxJson.size(); i++) {
            if (iswk == 1) {
                if (skxJson.get(i).getYear() == year) {
                    if (!(skxJson.get(i).getArtsScore() == 0)) {
                        controlLineEntries.add(new Entry(skxJson.get(i).getArtsScore(), id));
                        return;
                    }
                }
            } else {
                if (skxJson.get(i).getYear() == year) {
                    if (!(skxJson.get(i).getSciencesScore() == 0)) {
                        controlLineEntries.add(new Entry(skxJson.get(i).getSciencesScore(), id));
                        return;
                    }
                }
            }
        }
    }

    /**
     * 获取X轴方法
     *
     * @return
     */
    private ArrayList<String> getYearLabels() {
        // For years [2015, 2016] the labels are "", "2015", "2016", ""; the empty ends pad the
        // axis so the first and last points are not drawn on its edges.
        ArrayList<String> m = new ArrayList<String>();
        m.add("");

        for (int i = 0; i <year.size() ; i++) {
            m.add(""+year.get(i));
        }

        m.add("");
        return m;
    }

    /**
     * 返回一个按值从大到小排序的列表
     */
    private List<Map.Entry<String,String>> MapSort(Map<String,String> map){
        // Entries are copied into a list and sorted by value in descending order using
        // String.compareTo; when either value is null the comparator returns -1.
        List<Map.Entry<String, String>> list_Data = new ArrayList<Map.Entry<String, String>>(
                map.entrySet());
        Collections.sort(list_Data, new Comparator<Map.Entry<String, String>>() {
            public int compare(Map.Entry<String, String> o1,
                               Map.Entry<String, String> o2) {
                if ((o2.getValue() != null) && (o1.getValue() != null)
                        && (o2.getValue().compareTo(o1.getValue()) >= 0)) {
                    return 1;
                } else {
                    return -1;
                }
            }
        });
        return list_Data;
    }

    /**
     * 获取大学的批次与ucode
     * @param collegeId 大学id
     * @param provinceId 考生所在省份id
     */
    private void initDataBatchAndUCode(int collegeId, String provinceId) {
        // Loads the batches and campus ucodes for a college, fills the spinners and then starts
        // skx when both a batch and a ucode are known.
        HttpData.getInstance()
                .HttpCollegeBatchAndUCode(collegeId,provinceId, new Observer<List<CollegeBathsAndUCodes>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        //错误界面
                        toError();
                        // No loading dialog is open on this path, so the error page is the only
                        // feedback.
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(List<CollegeBathsAndUCodes> collegeBathsAndUCodes) {
                        // Only the first element of the response is read.
                        batchAndUcode=collegeBathsAndUCodes.get(0);
                        //清空之前大学的批次与ucode
                        schoolBatch=0;
                        schoolUcode="";
                        if (collegeBathsAndUCodes.get(0).getCSPBaths().size()>0){
                            for (CollegeBathsAndUCodes.CSPBathsBean cspBath:collegeBathsAndUCodes.get(0).getCSPBaths()) {
                                batchName.add(cspBath.getBatchName());
                            }
                            // The spinner gets the shared list, so it shows whatever batchName
                            // holds, which is why the list is emptied before each reload.
                            schoolScoreLineBatchSpinner.attachDataSource(batchName);

                            //默认选中第一个批次
                            schoolBatch=collegeBathsAndUCodes.get(0).getCSPBaths().get(0).getBatch();
                            //批次少于2个不显示批次选择
                            if (collegeBathsAndUCodes.get(0).getCSPBaths().size()<2){
                                schoolScoreLineLayoutBatchSpinner.setVisibility(View.GONE);
                            }else {
                                schoolScoreLineLayoutBatchSpinner.setVisibility(View.VISIBLE);
                            }
                        }
                        if (collegeBathsAndUCodes.get(0).getCollegeUCodes().size()>0){
                            for (CollegeBathsAndUCodes.CollegeUCodesBean ucode:collegeBathsAndUCodes.get(0).getCollegeUCodes()) {
                                schoolNames.add(ucode.getCollegeName());
                            }
                            schoolScoreLineSchoolSpinner.attachDataSource(schoolNames);
                            // Picks the campus whose name equals schoolname from the broadcast and
                            // selects it; until a match is found schoolUcode holds the first
                            // ucode. For names [A, B] and schoolname B, the first pass sets A's
                            // ucode, the second sets B's and breaks; with no match the first ucode
                            // remains and the spinner stays at its default.
                            for (int i = 0; i <collegeBathsAndUCodes.get(0).getCollegeUCodes().size() ; i++) {
                                if (collegeBathsAndUCodes.get(0).getCollegeUCodes().get(i).getCollegeName().equals(schoolname)){
                                    schoolUcode=collegeBathsAndUCodes.get(0).getCollegeUCodes().get(i).getUCode();
                                    schoolScoreLineSchoolSpinner.setSelectedIndex(i);
                                    break;
                                }else {
                                    schoolUcode=collegeBathsAndUCodes.get(0).getCollegeUCodes().get(0).getUCode();
                                }
                            }

                            if (collegeBathsAndUCodes.get(0).getCollegeUCodes().size()<2){
                                schoolScoreLineLayoutSchoolSpinner.setVisibility(View.GONE);
                            }else {
                                schoolScoreLineLayoutSchoolSpinner.setVisibility(View.VISIBLE);
                            }
                        }


                        //课程初始化
                        schoolCourse=1;
                        isCourse=true;
                        // The course names come from Lists.getCourseName, and the course listener
                        // maps their positions 0 and 1 to courses 1 and 0.
                        schoolScoreLineCourseSpinner.attachDataSource(Lists.getCourseName());
                        //开始请求筛数限数据
                        if (schoolBatch==0||schoolUcode.equals("")){
                            schoolScoreLineLayoutCourseSpinner.setVisibility(View.GONE);
                        }else {
                            skx(Constant.provinceId);
                            schoolScoreLineLayoutCourseSpinner.setVisibility(View.VISIBLE);
                        }
                        //实现隐藏进度条实现内容填充
                        school_score_line_progress.showContent();
                    }
                });
    }

    /**
     * 学校选择广播监听
     */
    public class SchoolReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            //判断action是不是我要接收的那一类广播
            if (intent.getAction().equals("com.talsavel.score.line.school")) {
                // A missing extra gives college id 0, which is then sent as is.
                CollegeId =intent.getIntExtra("CollegeId",0);
                schoolname =intent.getStringExtra("schoolname");
                // The name from the broadcast is shown, and initDataBatchAndUCode also uses it to
                // choose the matching campus.
                schoolScoreLineName.setText(schoolname);

                //清空之前的大学批次
                batchName.removeAll(batchName);
                schoolNames.removeAll(schoolNames);

                // The chart background covers the old chart until initData draws data for the new
                // college.
                schoolScoreLineFsxChartBj.setVisibility(View.VISIBLE);

                //清空列表adapter
                try {
                    // The adapter may still be null if no data has loaded yet, so the exception is
                    // caught and the reload continues.
                    schoolScoreLineTableAdapter.init();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                //显示进度条
                school_score_line_progress.showLoading();

                //根据大学id去获取批次与ucodes
                initDataBatchAndUCode(CollegeId, Constant.provinceId);

            }
        }
    }
}
