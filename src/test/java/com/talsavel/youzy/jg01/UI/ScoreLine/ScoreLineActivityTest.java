/*
 * Checks the parts of the score-line screen shared by both halves: the paid-state blur masks and
 * their buttons, the error pages shown when the API is down, and their retry buttons. The local
 * API server is stopped and restarted on the same port, so the base URL HttpData uses stays valid.
 */
package com.talsavel.youzy.jg01.UI.ScoreLine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;

import com.github.mikephil.charting.charts.LineChart;
import com.talsavel.youzy.jg01.Constant.Constant;
import com.talsavel.youzy.jg01.R;
import com.talsavel.youzy.jg01.UI.AcademicPlanning.AcademicPlanningActivity;
import com.talsavel.youzy.jg01.Util.UserUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import scorelineapi.ScoreLineApiServer;

public class ScoreLineActivityTest extends ScoreLineTestBase {

    /**
     * The blur overlays over the school chart, the school table and the major table.
     */
    private static final int[] MASKS = {R.id.school_score_line_chart_blurView,
            R.id.school_score_line_list_blurView, R.id.major_score_line_blurView};

    /** The error page's retry button inside the given state layout, or null. */
    private Button retryButton(View view) {
        // isShown also needs every ancestor to be visible, so a retry button on a hidden error
        // page is not found.
        if (view instanceof Button && Constant.ERROR_BUTTON.equals(((Button) view).getText().toString())
                && view.isShown()) {
            return (Button) view;
        }
        // Searches children depth first and returns the first match, or null, so a wait can poll
        // until the page appears.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button button = retryButton(((ViewGroup) view).getChildAt(i));
                if (button != null) {
                    return button;
                }
            }
        }
        return null;
    }

    @Test
    public void masksCoverUnpaidDataAndGateButtonsOpenPlanning() throws Exception {
        open(101, "北方大学");
        await(() -> majorRows() == 2);
        for (int mask : MASKS) {
            // UserUtil is false by default, so every mask is expected to be visible.
            assertTrue(shown(mask));
        }
        for (int button : new int[]{R.id.school_score_line_chart_blurView_vip,
                R.id.school_score_line_list_blurView_vip, R.id.major_score_line_blurView_vip}) {
            view(button).performClick();
            // getNextStartedActivity takes the intent off Robolectric's queue, so each pass checks
            // the activity its own click started.
            assertEquals(AcademicPlanningActivity.class.getName(),
                    shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void paidUserSeesTheDataUnmasked() throws Exception {
        // Set before open so the screen reads the paid state as it builds.
        UserUtil.setJurisdiction(true);
        open(101, "北方大学");
        await(() -> majorRows() == 2);
        for (int mask : MASKS) {
            assertFalse(shown(mask));
        }
    }

    @Test
    public void failedBatchRequestShowsErrorPagesWhoseButtonsLoadAgain() throws Exception {
        int port = server.getPort();
        // Stopping the server before open makes the first batch request fail in both halves.
        server.stop();
        open(101, "北方大学");
        await(() -> retryButton(view(R.id.school_score_line_progress)) != null
                && retryButton(view(R.id.major_score_line_progress)) != null);

        server = ScoreLineApiServer.start(port);
        // Each half has its own error page and retry button, so both are clicked.
        retryButton(view(R.id.school_score_line_progress)).performClick();
        retryButton(view(R.id.major_score_line_progress)).performClick();
        await(() -> majorRows() == 2 && ((LineChart) view(R.id.school_score_line_fsx_chart)).getData() != null);
        assertEquals("北方大学", text(R.id.school_score_line_school_spinner));
        assertTrue(view(R.id.school_score_line_name).isShown());
        assertTrue(view(R.id.major_score_line_listview).isShown());
    }

    @Test
    public void retryAfterFailedScoreRequestListsEachBatchOnce() throws Exception {
        open(101, "北方大学");
        await(() -> ((LineChart) view(R.id.school_score_line_fsx_chart)).getData() != null);
        int port = server.getPort();
        server.stop();
        choose(R.id.school_score_line_course_spinner, 1);
        await(() -> retryButton(view(R.id.school_score_line_progress)) != null);

        server = ScoreLineApiServer.start(port);
        retryButton(view(R.id.school_score_line_progress)).performClick();
        // The button disappears once the reload succeeds.
        await(() -> retryButton(view(R.id.school_score_line_progress)) == null);
        view(R.id.school_score_line_batch_spinner).performClick();
        // Two entries prove the retry did not add college 101's batches a second time.
        assertEquals(2, ((ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView()).getCount());
    }
}
