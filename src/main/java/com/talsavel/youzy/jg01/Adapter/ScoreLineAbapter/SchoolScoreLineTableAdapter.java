/*
 * Feeds a ListView table in which each row shows a year and that year's highest and lowest score.
 * getView reuses a recycled row when one is given, keeping the row's three TextViews in a
 * ViewHolder stored as the view's tag, so findViewById runs only once per row. The list passed to
 * the constructor is kept as is, not copied.
 */
package com.talsavel.youzy.jg01.Adapter.ScoreLineAbapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talsavel.youzy.jg01.Entity.School.SchoolYxfsxDto;
import com.talsavel.youzy.jg01.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 高校分数线表格适配器：年份、最高分、最低分
 */
public class SchoolScoreLineTableAdapter extends BaseAdapter {
    private static final String NO_SCORE = "-";

    private Context context;
    private List<SchoolYxfsxDto> list;//数据

    public SchoolScoreLineTableAdapter(Context context, List<SchoolYxfsxDto> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * 清空表格。只替换为新的空列表，不清空调用方的列表
     */
    public void init() {
        list = new ArrayList<>();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means there is no row to recycle, so one is inflated and its holder
        // attached; otherwise the holder comes from the tag set here.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_school_score_line_table, parent, false);
            holder = new ViewHolder();
            holder.itemSchoolScoreLineYear = convertView.findViewById(R.id.item_school_score_line_year);
            holder.itemSchoolScoreLineMax = convertView.findViewById(R.id.item_school_score_line_max);
            holder.itemSchoolScoreLineMin = convertView.findViewById(R.id.item_school_score_line_min);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        SchoolYxfsxDto item = list.get(position);
        // Appending an empty string turns the year into text; setText with a bare int would be
        // taken as a string resource id.
        holder.itemSchoolScoreLineYear.setText(item.getYear() + "");
        holder.itemSchoolScoreLineMax.setText(score(item.getMaxScore()));
        holder.itemSchoolScoreLineMin.setText(score(item.getMinScore()));
        return convertView;
    }

    /**
     * 0 表示没有分数，显示"-"
     */
    private String score(int value) {
        // For example, 0 becomes "-" and 612 becomes "612".
        return value == 0 ? NO_SCORE : String.valueOf(value);
    }

    static class ViewHolder {
        TextView itemSchoolScoreLineYear;//年份
        TextView itemSchoolScoreLineMax;//最高分
        TextView itemSchoolScoreLineMin;//最低分
    }
}
