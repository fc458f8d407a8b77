/*
 * Drives the score-line screen against a local API server and checks the major table. Each row
 * reads as a name followed by three yearly minimum scores, and a change of code, batch or course
 * must load new rows. It also checks the fallback from arts to sciences and the two error
 * messages.
 */
package com.talsavel.youzy.jg01.UI.ScoreLine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import com.talsavel.youzy.jg01.R;

import org.junit.Test;

public class MajorScoreLineTest extends ScoreLineTestBase {

    private boolean firstRow(String row) {
        // Checking the count first lets the wait poll before any row exists without an index
        // error.
        return majorRows() > 0 && majorRow(0).equals(row);
    }

    @Test
    public void showsYearsAndMajorsOfTheNamedCode() throws Exception {
        open(101, "北方大学（南校区）");
        await(() -> firstRow("新闻学 580 585 589"));

        assertEquals(2, majorRows());
        assertEquals("哲学 577 581 586", majorRow(1));
        // Year headers come out in ascending order, matching the score columns.
        assertEquals("2023", text(R.id.major_score_line_text_year1));
        assertEquals("2024", text(R.id.major_score_line_text_year2));
        assertEquals("2025", text(R.id.major_score_line_text_year3));
        assertEquals("北方大学（南校区）", text(R.id.major_score_line_school_spinner));
        assertEquals("本科一批", text(R.id.major_score_line_major_batch_spinner));
        assertEquals("文科", text(R.id.major_score_line_major_course_spinner));
        assertFalse(shown(R.id.major_score_line_fsx_error));
    }

    @Test
    public void choosingCodeBatchAndCourseReloads() throws Exception {
        open(101, "北方大学（南校区）");
        await(() -> firstRow("新闻学 580 585 589"));

        // Index 0 of the code spinner is 北方大学, whose first row differs from that of the south
        // campus code.
        choose(R.id.major_score_line_school_spinner, 0);
        await(() -> firstRow("汉语言文学 605 609 613"));

        choose(R.id.major_score_line_major_course_spinner, 1);
        await(() -> firstRow("计算机科学与技术 630 634 639"));

        choose(R.id.major_score_line_major_batch_spinner, 1);
        await(() -> firstRow("电子信息工程 528 532 536"));
        assertEquals(2, majorRows());
    }

    @Test
    public void emptyArtsResultSwitchesToSciencesOnceThenSaysNotEnrolled() throws Exception {
        open(102, "东方学院");
        // College 102 has no arts rows, so the screen is expected to retry once with sciences and
        // show that course.
        await(() -> firstRow("土木工程 508 512 517"));
        assertEquals("理科", text(R.id.major_score_line_major_course_spinner));
        assertFalse(shown(R.id.major_score_line_fsx_error));

        // Choosing arts by hand must not switch again; the empty result shows the not-enrolled
        // message with no rows.
        choose(R.id.major_score_line_major_course_spinner, 0);
        await(() -> shown(R.id.major_score_line_fsx_error));
        assertEquals("该院校在该批次该科类不招生", text(R.id.major_score_line_error_text));
        assertEquals(0, majorRows());
    }

    @Test
    public void failedScoreRequestOrNextCollegeWithoutBatchSaysDataInPreparation() throws Exception {
        open(101, "北方大学");
        await(() -> firstRow("汉语言文学 605 609 613"));
        server.stop();
        choose(R.id.major_score_line_major_course_spinner, 1);
        await(() -> shown(R.id.major_score_line_fsx_error));
        assertEquals("数据整理中...", text(R.id.major_score_line_error_text));

        // The server restarts on the same port, so the cached base URL still points at it.
        server = scorelineapi.ScoreLineApiServer.start(server.getPort());
        activity.sendBroadcast(new Intent("com.talsavel.score.line.major")
                .putExtra("CollegeId", 103).putExtra("schoolname", "西部学院"));
        await(() -> "西部学院".equals(text(R.id.major_score_line_school_spinner)));
        assertEquals("数据整理中...", text(R.id.major_score_line_error_text));
        assertFalse(shown(R.id.major_score_line_layout_major_course_spinner));
    }
}
