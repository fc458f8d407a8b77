/*
 * Registers a receiver on the host activity once the activity is created, which is after the views
 * are bound. Each matching broadcast clears the lists and shows the loading view, then fetches the
 * college's batches and codes. That response fills the batch and school spinners and picks a
 * default batch and code. If both a batch and a code were found, it starts a score fetch for
 * course 1. The three spinner listeners and the score callback share majorUcode, majorBatch and
 * majorCourse. Any change refetches with the current trio. The batch and school listeners read
 * positions out of batchAndUcode, which only the batch-and-code response sets.
 */
package com.talsavel.youzy.jg01.Fragment.ScoreLine.MajorScoreLine;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talsavel.youzy.jg01.Adapter.SchoolMajorFsxAdapter;
import com.talsavel.youzy.jg01.Constant.Constant;
import com.talsavel.youzy.jg01.Constant.Lists;
import com.talsavel.youzy.jg01.Entity.School.BirefProfessionFractionDto;
import com.talsavel.youzy.jg01.Entity.School.BirefProfessionFractionOutput;
import com.talsavel.youzy.jg01.Entity.School.CollegeBathsAndUCodes;
import com.talsavel.youzy.jg01.R;
import com.talsavel.youzy.jg01.RxjavaRetrofit.HttpData;
import com.talsavel.youzy.jg01.UI.AcademicPlanning.AcademicPlanningActivity;
import com.talsavel.youzy.jg01.Util.UserUtil;
import com.talsavel.youzy.jg01.Widget.NiceSpinner.NiceSpinner;
import com.xiaochao.lcrapiddeveloplibrary.viewtype.ProgressActivity;

import eightbitlab.com.blurview.BlurView;
import eightbitlab.com.blurview.RenderScriptBlur;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;

/**
 * Shows a college's per-major minimum admission scores. Nothing loads until a
 * "com.talsavel.score.line.major" broadcast supplies the college. That triggers a fetch of
 * batches and codes, then a fetch of scores for the chosen code, batch and course.
 */
public class MajorContextFragment extends Fragment {

    private ProgressActivity majorScoreLineProgress;//加载loding页面
    private LinearLayout majorScoreLineLayoutSchoolSpinner;//学校布局
    private NiceSpinner majorScoreLineSchoolSpinner;//选择专业--学校
    private LinearLayout majorScoreLineLayoutMajorBatchSpinner;//批次布局
    private NiceSpinner majorScoreLineMajorBatchSpinner;//选择批次--专业
    private LinearLayout majorScoreLineLayoutMajorCourseSpinner;//科目布局
    private NiceSpinner majorScoreLineMajorCourseSpinner;//选择科目--专业
    private RecyclerView majorScoreLineListview;//院校专业录取分数列表
    private SchoolMajorFsxAdapter mQuickAdapter;//院校专业录取分数列表 适配器
    private LinearLayout majorScoreLineFsxError;//院校专业录取分数出错界面
    private TextView majorScoreLineErrorText;//院校专业录取分数出错文字显示
    private BlurView majorScoreLineBlurView;//.启用毛玻璃效果
    private LinearLayout majorScoreLineFsxLayoutBlur;//.启用毛玻璃效果
    private Button majorScoreLineBlurViewVip;//立即开通
    private TextView majorScoreLineTextYear1;//年份
    private TextView majorScoreLineTextYear2;//年份
    private TextView majorScoreLineTextYear3;//年份
    private MajorScoreLineReceiver majorScoreLineReceiver;//广播

    /**
     * Labels for the batch spinner, appended in the same order as getCSPBaths(). This keeps a
     * spinner position equal to an index into that list. The list is emptied on each broadcast
     * before it is refilled.
     */
    private List<String> batchName = new ArrayList<>();
    /**
     * Labels for the school spinner, kept in the same order as getCollegeUCodes() so the school
     * listener can map a position straight to a code.
     */
    private List<String> schoolNames = new ArrayList<>();

    private int CollegeId;//院校id
    /**
     * Name carried by the broadcast. After the codes load, it is compared with each code entry's
     * college name to choose the preselected entry.
     */
    private String schoolname;

    /**
     * First element of the batch-and-code response. The batch and school listeners index its two
     * lists by spinner position.
     */
    private CollegeBathsAndUCodes batchAndUcode;

    private List<BirefProfessionFractionDto> zyfsxList;

    /**
     * Current query. An empty code or a batch of 0 means nothing has been chosen yet, and the
     * college load then skips the score fetch. Course 1 corresponds to course spinner position 0.
     */
    String majorUcode = "";
    int majorBatch = 0;
    int majorCourse = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container, because the fragment framework adds the
        // returned view itself.
        return inflater.inflate(R.layout.fragment_major_context, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This runs after onViewCreated, so every view field is bound before a broadcast can reach
        // the receiver. The registration is undone in onDestroy.
        majorScoreLineReceiver = new MajorScoreLineReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.talsavel.score.line.major");
        getActivity().registerReceiver(majorScoreLineReceiver, intentFilter);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //根据控件ID获取控件
        majorScoreLineFsxLayoutBlur = view.findViewById(R.id.major_score_line_fsx_layout_blur);
        majorScoreLineProgress = view.findViewById(R.id.major_score_line_progress);
        majorScoreLineLayoutSchoolSpinner = view.findViewById(R.id.major_score_line_layout_school_spinner);
        majorScoreLineSchoolSpinner = view.findViewById(R.id.major_score_line_school_spinner);
        majorScoreLineLayoutMajorBatchSpinner = view.findViewById(R.id.major_score_line_layout_major_batch_spinner);
        majorScoreLineMajorBatchSpinner = view.findViewById(R.id.major_score_line_major_batch_spinner);
        majorScoreLineLayoutMajorCourseSpinner = view.findViewById(R.id.major_score_line_layout_major_course_spinner);
        majorScoreLineMajorCourseSpinner = view.findViewById(R.id.major_score_line_major_course_spinner);
        majorScoreLineListview = view.findViewById(R.id.major_score_line_listview);
        majorScoreLineFsxError = view.findViewById(R.id.major_score_line_fsx_error);
        majorScoreLineErrorText = view.findViewById(R.id.major_score_line_error_text);
        majorScoreLineBlurViewVip = view.findViewById(R.id.major_score_line_blurView_vip);
        majorScoreLineTextYear1 = view.findViewById(R.id.major_score_line_text_year1);
        majorScoreLineTextYear2 = view.findViewById(R.id.major_score_line_text_year2);
        majorScoreLineTextYear3 = view.findViewById(R.id.major_score_line_text_year3);

        // Starts on the content view, so the layout is visible before any broadcast arrives.
        majorScoreLineProgress.showContent();
        majorScoreLineListview.setLayoutManager(new LinearLayoutManager(getContext()));
        // Created with no rows. Rows arrive only through setNewData in the score callback.
        mQuickAdapter = new SchoolMajorFsxAdapter(R.layout.item_university_fsx_listview_layout, null);
        majorScoreLineListview.setAdapter(mQuickAdapter);

        majorScoreLineBlurView = view.findViewById(R.id.major_score_line_blurView);
        //.启用毛玻璃效果
        View decorView = getActivity().getWindow().getDecorView();
        Drawable windowBackground = decorView.getBackground();
        // Blurs whatever is drawn inside majorScoreLineFsxLayoutBlur at radius 5, using the window
        // background behind it.
        majorScoreLineBlurView.setupWith(majorScoreLineFsxLayoutBlur)
                .windowBackground(windowBackground)
                .blurAlgorithm(new RenderScriptBlur(getActivity(), true))
                .blurRadius(5);

        //判断是否可以显示毛玻璃，可以就显示没就不显示
        if (UserUtil.isJurisdiction()) {
            majorScoreLineBlurView.setVisibility(View.GONE);
        } else {
            majorScoreLineBlurView.setVisibility(View.VISIBLE);
        }
        //立即开通监听，跳转页面
        majorScoreLineBlurViewVip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), AcademicPlanningActivity.class);
                startActivity(intent);
            }
        });
        init();
    }

    private void init() {
        // Position 0 queries course 1 and position 1 queries course 0. Other positions do nothing.
        // The adapter is cleared before each fetch so old rows are not shown while the request
        // runs.
        majorScoreLineMajorCourseSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0:
                        mQuickAdapter.removeAll();
                        majorCourse = 1;
                        initDataZyfsx(majorUcode, majorBatch, majorCourse);
                        break;

                    case 1:
                        mQuickAdapter.removeAll();
                        majorCourse = 0;
                        initDataZyfsx(majorUcode, majorBatch, majorCourse);
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        majorScoreLineMajorBatchSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                mQuickAdapter.removeAll();
                // This works only because batchName was filled in getCSPBaths() order, so position
                // n is the nth batch.
                majorBatch = batchAndUcode.getCSPBaths()
                        .get(position).getBatch();
                initDataZyfsx(majorUcode, majorBatch, majorCourse);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        majorScoreLineSchoolSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                mQuickAdapter.removeAll();
                // Maps the school position to its code in the same way, relying on schoolNames
                // following getCollegeUCodes() order.
                majorUcode = batchAndUcode.getCollegeUCodes()
                        .get(position).getUCode();
                initDataZyfsx(majorUcode, majorBatch, majorCourse);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Allows one automatic switch to course 0. It is set back to true when a college loads, so the
     * fallback happens at most once per college.
     */
    private boolean isCourse = true;

    /**
     * Requests minimum scores and uses only the first element of the response list. If it has no
     * rows and this college has not yet fallen back, it switches to course 0, moves the course
     * spinner to index 1 and fetches again. The retry reads the fields rather than the arguments.
     * Example: course 1 comes back empty with isCourse true. majorCourse becomes 0, isCourse
     * becomes false, and course 0 is requested. If that is empty too, majorCourse is 0, so no
     * further fetch is made and the message stays.
     */
    public void initDataZyfsx(String ucode, int batch, final int course) {

        HttpData.getInstance()
                .HttpCollegeProfessionMinScore(ucode, course, batch,
                        new Observer<List<BirefProfessionFractionOutput>>() {
                            @Override
                            public void onCompleted() {
                            }
                            @Override
                            public void onError(Throwable e) {
                                // A failed request shows the same text as a college with no usable
                                // batch or code. The list keeps whatever was last cleared or set.
                                majorScoreLineFsxError.setVisibility(View.VISIBLE);
                                majorScoreLineErrorText.setText("数据整理中...");
                            }
                            @Override
                            public void onNext(List<BirefProfessionFractionOutput> birefProfessionFractionOutputs) {
                                zyfsxList = birefProfessionFractionOutputs.get(0).getBirefProfessionFractionModel();
                                if (zyfsxList.size() == 0) {
                                    if (majorCourse == 1 && isCourse) {
                                        majorCourse = 0;
                                        isCourse = false;
                                        majorScoreLineMajorCourseSpinner.setSelectedIndex(1);
                                        initDataZyfsx(majorUcode, majorBatch, majorCourse);
                                    }
                                    // This also runs right after the fallback fetch starts. The
                                    // message stays up until that second response arrives with
                                    // rows and hides it.
                                    majorScoreLineFsxError.setVisibility(View.VISIBLE);
                                    majorScoreLineErrorText.setText("该院校在该批次该科类不招生");
                                } else {
                                    majorScoreLineFsxError.setVisibility(View.GONE);
                                    // The three year headers come from the first row's first three
                                    // minimum-score entries, so a non-empty response needs at
                                    // least three entries in the first row.
                                    majorScoreLineTextYear1.setText(zyfsxList.get(0).getMinScoreModel().get(0).getYear() + "");
                                    majorScoreLineTextYear2.setText(zyfsxList.get(0).getMinScoreModel().get(1).getYear() + "");
                                    majorScoreLineTextYear3.setText(zyfsxList.get(0).getMinScoreModel().get(2).getYear() + "");
                                    mQuickAdapter.setNewData(zyfsxList);
                                }
                                // Rechecked on every response, so a change in isJurisdiction()
                                // since the view was built shows up without recreating the
                                // fragment.
                                if (UserUtil.isJurisdiction()) {
                                    majorScoreLineBlurView.setVisibility(View.GONE);
                                } else {
                                    majorScoreLineBlurView.setVisibility(View.VISIBLE);
                                }
                            }
                        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onActivityCreated. Both use the activity as the context.
        getActivity().unregisterReceiver(majorScoreLineReceiver);
    }

    public class MajorScoreLineReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // CollegeId falls back to 0 when the broadcast carries no such extra.
            if (intent.getAction().equals("com.talsavel.score.line.major")) {
                CollegeId = intent.getIntExtra("CollegeId", 0);
                schoolname = intent.getStringExtra("schoolname");
                // Removing a list from itself empties it, so the new college's labels do not pile
                // onto the previous ones.
                batchName.removeAll(batchName);
                schoolNames.removeAll(schoolNames);
                try {
                    mQuickAdapter.removeAll();
                    majorScoreLineProgress.showLoading();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The province comes from the shared Constant.provinceId, not from the broadcast.
                initDataBatchAndUCode(CollegeId, Constant.provinceId);
            }
        }
    }

    /**
     * 出错
     */
    public void toError() {
        // The retry button shows loading again and repeats the batch-and-code fetch for the last
        // CollegeId received. The score fetch then follows from that response as usual.
        majorScoreLineProgress.showError(getResources().getDrawable(R.mipmap.monkey_cry),
                Constant.ERROR_TITLE, Constant.ERROR_CONTEXT, Constant.ERROR_BUTTON, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        majorScoreLineProgress.showLoading();
                        initDataBatchAndUCode(CollegeId, Constant.provinceId);
                    }
                });
    }

    /**
     * 获取批次与UCode
     *
     * @param collegeId
     * @param provinceId
     */

    private void initDataBatchAndUCode(int collegeId, String provinceId) {

        // Only the first element of the response is read. Batch and code are reset before parsing,
        // so either one stays at its empty value when its list is empty.
        HttpData.getInstance()
                .HttpCollegeBatchAndUCode(collegeId, provinceId, new Observer<List<CollegeBathsAndUCodes>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        toError();
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(List<CollegeBathsAndUCodes> collegeBathsAndUCodes) {
                        batchAndUcode = collegeBathsAndUCodes.get(0);
                        // The previous college's batch and code are not carried over.
                        majorBatch = 0;
                        majorUcode = "";
                        // The first batch becomes the default. The batch row is hidden when there
                        // is only one batch, since there is nothing to choose.
                        if (collegeBathsAndUCodes.get(0).getCSPBaths().size() > 0) {
                            for (CollegeBathsAndUCodes.CSPBathsBean cspBath : collegeBathsAndUCodes.get(0).getCSPBaths()) {
                                batchName.add(cspBath.getBatchName());
                            }
                            majorScoreLineMajorBatchSpinner.attachDataSource(batchName);
                            majorBatch = collegeBathsAndUCodes.get(0).getCSPBaths().get(0).getBatch();
                            if (collegeBathsAndUCodes.get(0).getCSPBaths().size() < 2) {
                                majorScoreLineLayoutMajorBatchSpinner.setVisibility(View.GONE);
                            } else {
                                majorScoreLineLayoutMajorBatchSpinner.setVisibility(View.VISIBLE);
                            }
                        }
                        if (collegeBathsAndUCodes.get(0).getCollegeUCodes().size() > 0) {
                            for (CollegeBathsAndUCodes.CollegeUCodesBean ucode : collegeBathsAndUCodes.get(0).getCollegeUCodes()) {
                                schoolNames.add(ucode.getCollegeName());
                            }
                            majorScoreLineSchoolSpinner.attachDataSource(schoolNames);
                            // Each non-matching entry resets the code to entry 0's code, and a
                            // match sets the matching code and spinner index and stops. Example:
                            // names [A, B, C] with schoolname B. At i=0 the code becomes A's. At
                            // i=1 it becomes B's, the spinner moves to 1, and the loop ends. With
                            // no match, the code ends as A's and the spinner index is not set
                            // here.
                            for (int i = 0; i < collegeBathsAndUCodes.get(0).getCollegeUCodes().size(); i++) {
                                if (collegeBathsAndUCodes.get(0).getCollegeUCodes().get(i).getCollegeName().equals(schoolname)) {
                                    majorUcode = collegeBathsAndUCodes.get(0).getCollegeUCodes()
                                            .get(i).getUCode();
                                    majorScoreLineSchoolSpinner.setSelectedIndex(i);
                                    break;
                                } else {
                                    majorUcode = collegeBathsAndUCodes.get(0).getCollegeUCodes()
                                            .get(0).getUCode();
                                }
                            }
                            // As with batches, the school row is shown only when there are at
                            // least two codes to choose between.
                            if (collegeBathsAndUCodes.get(0).getCollegeUCodes().size() < 2) {
                                majorScoreLineLayoutSchoolSpinner.setVisibility(View.GONE);
                            } else {
                                majorScoreLineLayoutSchoolSpinner.setVisibility(View.VISIBLE);
                            }
                        }
                        // Each new college starts again from course 1, with its fallback allowed.
                        majorCourse = 1;
                        isCourse = true;
                        // The course list is attached again for each college. majorCourse was set
                        // back to 1 just above to match the first course position.
                        majorScoreLineMajorCourseSpinner.attachDataSource(Lists.getCourseName());
                        // Scores are fetched only when both a batch and a code were found.
                        // Otherwise the message is shown and the course row is hidden, since no
                        // query can run.
                        if (majorBatch != 0 && !majorUcode.equals("")) {
                            initDataZyfsx(majorUcode, majorBatch, majorCourse);
                            majorScoreLineFsxError.setVisibility(View.GONE);
                            majorScoreLineLayoutMajorCourseSpinner.setVisibility(View.VISIBLE);
                        } else {
                            majorScoreLineFsxError.setVisibility(View.VISIBLE);
                            majorScoreLineErrorText.setText("数据整理中...");
                            majorScoreLineLayoutMajorCourseSpinner.setVisibility(View.GONE);
                        }
                        // Runs on both branches, replacing the loading view that the receiver
                        // showed.
                        majorScoreLineProgress.showContent();
                    }
                });
    }
}
