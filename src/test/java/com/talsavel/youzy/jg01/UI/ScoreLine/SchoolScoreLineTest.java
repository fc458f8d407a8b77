/*
 * Checks the school score-line part of the screen: the minimum-score and control-line chart lines,
 * the axis range, the year table, the spinners' default choices and how they reload, the
 * arts-to-sciences fallback, the empty-chart state and the province notice. Chart lines are
 * compared as text, so each wait can poll until the expected points appear.
 */
package com.talsavel.youzy.jg01.UI.ScoreLine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListAdapter;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.talsavel.youzy.jg01.Constant.Constant;
import com.talsavel.youzy.jg01.R;
import com.talsavel.youzy.jg01.Widget.Mylistview;

import java.util.Arrays;

import org.junit.Test;

public class SchoolScoreLineTest extends ScoreLineTestBase {

    /** The chart's data set with this label, as "value@x" points. */
    private String line(String label) {
        // Returns null before the chart has data, so minLine stays false while the request is
        // still running.
        LineData data = ((LineChart) view(R.id.school_score_line_fsx_chart)).getData();
        if (data == null) {
            return null;
        }
        StringBuilder points = new StringBuilder();
        for (int i = 0; i < data.getDataSets().size(); i++) {
            LineDataSet set = (LineDataSet) data.getDataSets().get(i);
            if (set.getLabel().equals(label)) {
                // Values are cast to int, so 575.0 at x index 1 becomes "575@1".
                for (Entry entry : set.getYVals()) {
                    points.append((int) entry.getVal()).append('@').append(entry.getXIndex()).append(' ');
                }
            }
        }
        // A label with no data set, or a set with no entries, yields the empty string.
        return points.toString().trim();
    }

    private boolean minLine(String points) {
        return points.equals(line("最低分"));
    }

    @Test
    public void loadsTheNamedCodeWithChartAndTable() throws Exception {
        open(101, "北方大学（南校区）");
        // Points start at x index 1 because the x labels carry an empty slot at each end.
        await(() -> minLine("575@1 579@2 584@3"));

        assertEquals("北方大学（南校区）", text(R.id.school_score_line_name));
        assertEquals("北方大学（南校区）", text(R.id.school_score_line_school_spinner));
        assertEquals("本科一批", text(R.id.school_score_line_batch_spinner));
        assertEquals("文科", text(R.id.school_score_line_course_spinner));
        assertTrue(shown(R.id.school_score_line_layout_school_spinner));
        assertTrue(shown(R.id.school_score_line_layout_batch_spinner));
        assertTrue(shown(R.id.school_score_line_layout_course_spinner));
        assertFalse(shown(R.id.school_score_line_fsx_chart_bj));
        assertFalse(shown(R.id.school_score_line_xc));

        LineChart chart = view(R.id.school_score_line_fsx_chart);
        assertEquals(Arrays.asList("", "2023", "2024", "2025", ""), chart.getData().getXVals());
        assertEquals("530@1 535@2 540@3", line("省控线"));
        // Scores and both control lines span 510..619.
        assertEquals(639f, chart.getAxisLeft().getAxisMaximum(), 0f);
        // The axis adds 20 points on each side: 619 + 20 = 639 above and 510 − 20 = 490 below.
        assertEquals(490f, chart.getAxisLeft().getAxisMinimum(), 0f);

        ListAdapter table = ((Mylistview) view(R.id.school_score_line_listview)).getAdapter();
        // Three rows, one per year in the chart.
        assertEquals(3, table.getCount());
    }

    @Test
    public void firstCodeIsUsedWhenNoNameMatches() throws Exception {
        open(101, "别的学校");
        await(() -> minLine("598@1 603@2 607@3"));
        // No code's name matches 别的学校, so the first code is chosen.
        assertEquals("北方大学", text(R.id.school_score_line_school_spinner));
    }

    @Test
    public void choosingCodeBatchAndCourseReloads() throws Exception {
        open(101, "北方大学（南校区）");
        await(() -> minLine("575@1 579@2 584@3"));

        choose(R.id.school_score_line_school_spinner, 0);
        await(() -> minLine("598@1 603@2 607@3"));

        // Index 1 of the course spinner is sciences, which also swaps the control line to the
        // sciences values.
        choose(R.id.school_score_line_course_spinner, 1);
        await(() -> minLine("612@1 618@2 621@3"));
        assertEquals("510@1 515@2 520@3", line("省控线"));

        // Index 1 of the batch spinner is the second batch, with its own scores and control line.
        choose(R.id.school_score_line_batch_spinner, 1);
        await(() -> minLine("521@1 526@2 530@3"));
        assertEquals("430@1 435@2 440@3", line("省控线"));
        assertEquals(3, ((Mylistview) view(R.id.school_score_line_listview)).getAdapter().getCount());
    }

    @Test
    public void emptyArtsResultSwitchesToSciencesOnce() throws Exception {
        open(102, "东方学院");
        await(() -> minLine("502@1 507@2 511@3"));
        assertEquals("理科", text(R.id.school_score_line_course_spinner));
        // College 102 is expected to show neither the code nor the batch spinner row.
        assertFalse(shown(R.id.school_score_line_layout_school_spinner));
        assertFalse(shown(R.id.school_score_line_layout_batch_spinner));

        choose(R.id.school_score_line_course_spinner, 0);
        // Choosing arts again leaves arts selected and shows the empty-chart view rather than
        // switching back.
        await(() -> shown(R.id.school_score_line_fsx_chart_bj));
        assertEquals("文科", text(R.id.school_score_line_course_spinner));
    }

    @Test
    public void collegeWithNoBatchAfterAnotherHidesTheCourseSpinner() throws Exception {
        open(101, "北方大学");
        await(() -> minLine("598@1 603@2 607@3"));
        // The same broadcast that ScoreLineActivity sends switches to college 103, which has no
        // batches.
        activity.sendBroadcast(new Intent("com.talsavel.score.line.school")
                .putExtra("CollegeId", 103).putExtra("schoolname", "西部学院"));
        await(() -> "西部学院".equals(text(R.id.school_score_line_school_spinner)));
        assertFalse(shown(R.id.school_score_line_layout_course_spinner));
        assertTrue(shown(R.id.school_score_line_fsx_chart_bj));
    }

    @Test
    public void provinceOneShowsNoticeAndBatchWithoutControlLine() throws Exception {
        // Set before open so that every request in this test carries province 1.
        Constant.provinceId = "1";
        open(101, "北方大学");
        await(() -> minLine("590@1 594@2 597@3"));
        assertTrue(shown(R.id.school_score_line_xc));

        choose(R.id.school_score_line_batch_spinner, 1);
        // This batch has only one year of data and no control-line entries, so line() returns an
        // empty string.
        await(() -> minLine("522@1"));
        assertEquals("", line("省控线"));
    }
}
