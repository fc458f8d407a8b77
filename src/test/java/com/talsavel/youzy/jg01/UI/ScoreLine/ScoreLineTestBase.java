/*
 * Gives each test a local score-line server on a free port, started before the test and stopped
 * after it, with the static Constant and UserUtil settings reset to match. A test builds the
 * activity with open and pumps the main looper with await until the requested data shows. It then
 * reads or drives the views through the small lookup helpers.
 */
package com.talsavel.youzy.jg01.UI.ScoreLine;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.talsavel.youzy.jg01.Constant.Constant;
import com.talsavel.youzy.jg01.R;
import com.talsavel.youzy.jg01.Util.UserUtil;
import com.talsavel.youzy.jg01.Widget.NiceSpinner.NiceSpinner;

import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import scorelineapi.ScoreLineApiServer;

/** Opens ScoreLineActivity against the API's stand-in, started for each test on a free port. */
@RunWith(RobolectricTestRunner.class)
public abstract class ScoreLineTestBase {
    ScoreLineApiServer server;
    ScoreLineActivity activity;

    @Before
    public void startServer() throws Exception {
        server = ScoreLineApiServer.start(0);
        Constant.BASE_URL = "http://127.0.0.1:" + server.getPort() + "/";
        // These fields are static, so each test sets them itself instead of relying on what an
        // earlier test left.
        Constant.provinceId = "2";
        UserUtil.setJurisdiction(false);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    void open(int collegeId, String schoolname) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScoreLineActivity.class)
                .putExtra("CollegeId", collegeId)
                .putExtra("schoolname", schoolname);
        // setup() drives the activity through create, start, resume and visible, so its views are
        // attached before a test reads them.
        activity = Robolectric.buildActivity(ScoreLineActivity.class, intent).setup().get();
    }

    @SuppressWarnings("unchecked")
    <T extends View> T view(int id) {
        // The cast is unchecked: a wrong type fails with ClassCastException only where the caller
        // stores the result, and a missing id gives null.
        return (T) activity.findViewById(id);
    }

    String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    boolean shown(int id) {
        return view(id).getVisibility() == View.VISIBLE;
    }

    /** Runs the main looper until the condition holds, while the requests run on their threads. */
    void await(Callable<Boolean> condition) throws Exception {
        // At most 500 rounds of idle plus a 10 ms sleep, roughly five seconds, before fail; a
        // condition that already holds returns after the first idle.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(10);
        }
        fail("timed out");
    }

    /** Opens the drop-down as a click does and picks the item at position. */
    void choose(int spinnerId, int position) {
        ((NiceSpinner) view(spinnerId)).performClick();
        // Relies on the click having shown a PopupWindow whose content view is a ListView; if
        // another popup was shown last, the cast fails.
        ListView list = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        list.performItemClick(null, position, position);
    }

    /** The texts of the major list's row at position, as its adapter binds them. */
    String majorRow(int position) {
        RecyclerView listview = view(R.id.major_score_line_listview);
        RecyclerView.Adapter adapter = listview.getAdapter();
        // A fresh holder of view type 0 is built and bound outside the list's own layout, so any
        // position can be read whether it is on screen or not.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(listview, 0);
        adapter.bindViewHolder(holder, position);
        StringBuilder row = new StringBuilder();
        // Texts are joined by spaces and then trimmed, so an empty name gives e.g. "612 598 601"
        // with no leading space.
        for (int id : new int[]{R.id.item_fsx_major_name, R.id.item_fsx_score1, R.id.item_fsx_score2, R.id.item_fsx_score3}) {
            row.append(((TextView) holder.itemView.findViewById(id)).getText()).append(' ');
        }
        return row.toString().trim();
    }

    int majorRows() {
        return ((RecyclerView) view(R.id.major_score_line_listview)).getAdapter().getItemCount();
    }
}
