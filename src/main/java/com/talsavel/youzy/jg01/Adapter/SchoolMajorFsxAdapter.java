/*
 * Binds a list of majors to RecyclerView rows, each showing the major's name and its first three
 * minimum scores. The adapter keeps its own copy of the rows. The constructor, setNewData and
 * removeAll replace or clear that copy and then call notifyDataSetChanged, so RecyclerView asks
 * getItemCount and onBindViewHolder again. A score cell reads entry k of the major's MinScoreModel
 * list and shows a dash when that entry is missing or holds 0.
 */
package com.talsavel.youzy.jg01.Adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talsavel.youzy.jg01.Entity.School.BirefProfessionFractionDto;
import com.talsavel.youzy.jg01.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 院校专业录取分数列表适配器
 * Each row shows a major's name and its minimum scores; column k is MinScoreModel item k, in the
 * same order as the year headers taken from the first row.
 */
public class SchoolMajorFsxAdapter extends RecyclerView.Adapter<SchoolMajorFsxAdapter.ViewHolder> {
    private static final String NO_SCORE = "-";

    private int layoutResId;//行布局
    private List<BirefProfessionFractionDto> data;//数据

    public SchoolMajorFsxAdapter(int layoutResId, List<BirefProfessionFractionDto> data) {
        this.layoutResId = layoutResId;
        // A null list becomes an empty one, so getItemCount returns 0 instead of failing. Copying
        // also means removeAll never clears the list the caller passed.
        this.data = data == null ? new ArrayList<BirefProfessionFractionDto>() : new ArrayList<>(data);
    }

    /**
     * 清空列表
     */
    public void removeAll() {
        data.clear();
        notifyDataSetChanged();
    }

    /**
     * 显示新数据
     * @param list 数据，null 视为空
     */
    public void setNewData(List<BirefProfessionFractionDto> list) {
        // A copy is kept so that clearing this adapter never touches the caller's list.
        data = list == null ? new ArrayList<BirefProfessionFractionDto>() : new ArrayList<>(list);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets RecyclerView add the row itself, while passing
        // parent still applies the layout's params.
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        BirefProfessionFractionDto item = data.get(position);
        holder.itemFsxMajorName.setText(item.getProfessionName());
        // Only entries 0 to 2 are shown; for example, scores 580 and 585 with no third entry
        // display as 580, 585 and a dash.
        List<BirefProfessionFractionDto.MinScoreModelBean> scores = item.getMinScoreModel();
        holder.itemFsxScore1.setText(score(scores, 0));
        holder.itemFsxScore2.setText(score(scores, 1));
        holder.itemFsxScore3.setText(score(scores, 2));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * 第k个年份的最低分，没有或为0时显示"-"
     */
    private String score(List<BirefProfessionFractionDto.MinScoreModelBean> scores, int k) {
        // The size check runs first, so get(k) is never called out of range; with two entries, k =
        // 2 returns the dash.
        if (k >= scores.size() || scores.get(k).getMinScore() == 0) {
            return NO_SCORE;
        }
        return String.valueOf(scores.get(k).getMinScore());
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView itemFsxMajorName;//专业名
        TextView itemFsxScore1;//第一年最低分
        TextView itemFsxScore2;//第二年最低分
        TextView itemFsxScore3;//第三年最低分

        public ViewHolder(View itemView) {
            super(itemView);
            itemFsxMajorName = itemView.findViewById(R.id.item_fsx_major_name);
            itemFsxScore1 = itemView.findViewById(R.id.item_fsx_score1);
            itemFsxScore2 = itemView.findViewById(R.id.item_fsx_score2);
            itemFsxScore3 = itemView.findViewById(R.id.item_fsx_score3);
        }
    }
}
