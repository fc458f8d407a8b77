package com.talsavel.youzy.jg01.Widget.NiceSpinner;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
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
    private static final int TEXT_COLOR = Color.rgb(51, 51, 51);

    private List<String> dataset = new ArrayList<>();//选项
    private int selectedIndex = 0;//当前选中
    private AdapterView.OnItemSelectedListener onItemSelectedListener;//选中监听

    private PopupWindow popupWindow;//下拉窗口
    private ListView listView;//下拉列表
    private SpinnerAdapter adapter;//下拉列表适配器

    private Paint arrowPaint;//箭头画笔
    private int arrowWidth;//箭头占位宽度

    public NiceSpinner(Context context) {
        super(context);
        init(context, null);
    }

    public NiceSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // Text size, colour, gravity and padding given in XML (directly or through a style) are
        // kept; only missing ones get the defaults below. The ids stay in ascending order, as
        // obtainStyledAttributes requires.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{
                android.R.attr.textSize, android.R.attr.textColor,
                android.R.attr.gravity, android.R.attr.padding});
        boolean hasTextSize = a.hasValue(0);
        boolean hasTextColor = a.hasValue(1);
        boolean hasGravity = a.hasValue(2);
        boolean hasPadding = a.hasValue(3);
        a.recycle();

        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.END);
        if (!hasGravity) {
            setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
        }
        if (!hasTextSize) {
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        }
        if (!hasTextColor) {
            setTextColor(TEXT_COLOR);
        }
        setClickable(true);

        int padding = arrowGap();
        //箭头画笔，只画文字，不用图片
        arrowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        arrowPaint.setColor(getCurrentTextColor());
        arrowPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10,
                getResources().getDisplayMetrics()));
        arrowWidth = (int) Math.ceil(arrowPaint.measureText(ARROW));
        // The right padding keeps the text clear of the arrow drawn in onDraw.
        if (hasPadding || getPaddingLeft() + getPaddingTop() + getPaddingRight() + getPaddingBottom() > 0) {
            setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight() + arrowWidth + padding, getPaddingBottom());
        } else {
            setPadding(padding, padding, padding + arrowWidth + padding, padding);
        }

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
        dataset = list == null ? new ArrayList<String>() : new ArrayList<>(list);
        selectedIndex = 0;
        setText(dataset.isEmpty() ? "" : dataset.get(0));
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 显示第index项为选中项，不回调监听；越界时不变
     * @param index 下标
     */
    public void setSelectedIndex(int index) {
        if (index < 0 || index >= dataset.size()) {
            return;
        }
        selectedIndex = index;
        setText(dataset.get(index));
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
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
        if (popupWindow == null) {
            adapter = new SpinnerAdapter();
            listView = new ListView(getContext());
            listView.setBackgroundColor(Color.WHITE);
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (position < 0 || position >= dataset.size()) {
                        return;
                    }
                    selectedIndex = position;
                    setText(dataset.get(position));
                    adapter.notifyDataSetChanged();
                    popupWindow.dismiss();
                    if (onItemSelectedListener != null) {
                        onItemSelectedListener.onItemSelected(parent, view, position, id);
                    }
                }
            });
            popupWindow = new PopupWindow(listView, ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, true);
            // A background is needed for touches outside the popup to close it.
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            popupWindow.setOutsideTouchable(true);
        }
        if (popupWindow.isShowing()) {
            return;
        }
        adapter.notifyDataSetChanged();
        popupWindow.setWidth(getWidth() > 0 ? getWidth() : ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.showAsDropDown(this);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //右侧画下拉箭头
        Paint.FontMetrics fm = arrowPaint.getFontMetrics();
        float x = getWidth() - getPaddingRight() + arrowGap();
        float y = (getHeight() - fm.ascent - fm.descent) / 2f;
        canvas.drawText(ARROW, x, y, arrowPaint);
    }

    @Override
    protected void onDetachedFromWindow() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        super.onDetachedFromWindow();
    }

    /**
     * 文字与箭头之间的空隙
     */
    private int arrowGap() {
        return dp(8);
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 下拉列表适配器，选中项加粗
     */
    private class SpinnerAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return dataset.size();
        }

        @Override
        public Object getItem(int position) {
            return dataset.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView textView;
            if (convertView instanceof TextView) {
                textView = (TextView) convertView;
            } else {
                textView = new TextView(parent.getContext());
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                textView.setTextColor(TEXT_COLOR);
                textView.setSingleLine(true);
                textView.setEllipsize(TextUtils.TruncateAt.END);
                textView.setPadding(dp(12), dp(10), dp(12), dp(10));
            }
            textView.setText(dataset.get(position));
            textView.getPaint().setFakeBoldText(position == selectedIndex);
            return textView;
        }
    }
}
