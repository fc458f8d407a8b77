/*
 * Acts as a drop-down built on a TextView: the text shows the current choice and onDraw adds an
 * arrow at the right edge. Each click runs showDropDown, which builds a fresh ListView over the
 * same dataset and shows it in a focusable PopupWindow below the view. attachDataSource and
 * setSelectedIndex only change the text, while a pick in the popup also calls the listener.
 */
package com.talsavel.youzy.jg01.Widget.NiceSpinner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 下拉选择框（代码、批次、科目）
 * Shows the selected item as its text. A click opens the items in a PopupWindow whose content
 * view is a ListView; picking an item selects it, closes the popup and calls the listener.
 */
public class NiceSpinner extends TextView {
    private static final String ARROW = "\u25BC";//下拉箭头 ▼

    private List<String> dataset = new ArrayList<>();//选项
    private AdapterView.OnItemSelectedListener onItemSelectedListener;//选中监听
    private PopupWindow popupWindow;//下拉窗口

    public NiceSpinner(Context context) {
        this(context, null);
    }

    public NiceSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setTextColor(Color.rgb(51, 51, 51));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showDropDown();
            }
        });
    }

    /**
     * 设置数据源，显示第一项为选中项，不回调监听
     * @param list 选项
     */
    public void attachDataSource(List<String> list) {
        // A copy is kept, because callers clear and refill their own list before attaching again.
        dataset = new ArrayList<>(list);
        // An empty list leaves the spinner blank instead of failing on get(0).
        setText(dataset.isEmpty() ? "" : dataset.get(0));
    }

    /**
     * 显示第index项为选中项，不回调监听
     * @param index 下标
     */
    public void setSelectedIndex(int index) {
        // The index must lie within the attached list, or get throws; with three items, index 2
        // shows the last.
        setText(dataset.get(index));
    }

    /**
     * 选中监听，下拉列表点击某项后回调，parent为下拉的ListView
     * @param listener 监听
     */
    public void setOnItemSelectedListener(AdapterView.OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    /**
     * 打开下拉列表
     */
    private void showDropDown() {
        ListView listView = new ListView(getContext());
        // The adapter reads dataset directly, so popup positions match dataset indexes.
        listView.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, dataset));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The text is set and the popup closed before the listener runs, so the listener
                // already sees the new choice.
                setText(dataset.get(position));
                popupWindow.dismiss();
                if (onItemSelectedListener != null) {
                    onItemSelectedListener.onItemSelected(parent, view, position, id);
                }
            }
        });
        // Matching the spinner's width keeps the list aligned under it, and focusable true lets
        // the popup take key events such as back.
        popupWindow = new PopupWindow(listView, getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A background is needed for touches outside the popup to close it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popupWindow.showAsDropDown(this);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The arrow is drawn after the text at the right edge less padding; measuring with the
        // text's own paint makes it end exactly at that padding.
        super.onDraw(canvas);
        //右侧画下拉箭头
        canvas.drawText(ARROW, getWidth() - getPaint().measureText(ARROW) - getPaddingRight(), getBaseline(), getPaint());
    }
}
