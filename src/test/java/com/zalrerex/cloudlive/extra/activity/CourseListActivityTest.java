/*
 * Exercises the course list against the test platform server. startApp is given partner IDs, tab
 * type 1 lists all courses and type 2 lists my courses, and enter types a password and nickname
 * for a course. Tests check the screen and also the server and local database: the partners the
 * server still holds for the user, the sessions created by logins, and the course DAO's rows for a
 * partner. The list and the server answer asynchronously, so each step waits on a condition before
 * the next one.
 */
package com.zalrerex.cloudlive.extra.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.zalrerex.cloudlive.AppTestCase;
import com.zalrerex.cloudlive.R;
import com.zalrerex.cloudlive.newclassiclive.playback.activity.PlaybackActivity;
import com.zalrerex.cloudlive.rtclive.play.live.rtc.activity.LiveOneToOneNativeActivity;
import com.zalrerex.noncoresdk.bean.LoginBean;
import com.zalrerex.noncoresdk.db.AppDataBaseHelper;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The course list (home): partners, all courses page by page, my courses, entering a course.
 */
public class CourseListActivityTest extends AppTestCase {

    @Test
    public void thePartnersOfTheDeviceAreListedAndOneIsChosenInThePopUp() {
        // With two partners, the title shows the first partner's name and type 1 lists that
        // partner's courses.
        CourseListActivity list = startApp("1001", "1002");
        TextView title = list.findViewById(R.id.tv_title);
        assertEquals("Maple Academy", title.getText().toString());
        waitFor("the courses of the first partner", () -> titles(list, 1).contains("Algebra course"));

        // Tapping the title opens the partner pop-up, and shownPartners waits for both rows to
        // appear.
        title.performClick();
        RecyclerView partners = shownPartners(2);
        assertEquals("Harbor Music School", ((TextView) partners.getChildAt(1).findViewById(R.id.tv_partner_name)).getText().toString());
        // Choosing row 1 changes the title at once, while the courses reload for the new partner
        // and are waited for.
        partners.getChildAt(1).performClick();
        assertEquals("Harbor Music School", title.getText().toString());
        waitFor("the courses of the second partner", () -> titles(list, 1).equals(Collections.singletonList("Piano group class")));
    }

    @Test
    public void removingPartnersUnbindsThemOnTheServerAndTheListFollows() {
        CourseListActivity list = startApp("1001", "1002");
        // Entering a course of the first partner makes it one of my courses, so removing that
        // partner has local rows to forget.
        enter(list, "Algebra course", "1234", "Kim");
        back();
        TextView title = list.findViewById(R.id.tv_title);
        title.performClick();
        // Row 0 is the partner shown now, and its delete icon starts the unbind.
        shownPartners(2).getChildAt(0).findViewById(R.id.iv_del).performClick();
        // the one shown is gone, with my courses of it: the first of the others takes its place
        waitFor("the partner removed", () -> server.platform().partnersOf(uid()).equals(Collections.singletonList("1002")));
        // the app forgets my courses of it once the server has answered
        waitFor("my courses of it forgotten", () -> AppDataBaseHelper.getInstance().getCourseDao().queryCourseList("lk-maple-1001").isEmpty());
        waitFor("the other partner shown", () -> "Harbor Music School".equals(title.getText().toString())
                && titles(list, 1).equals(Collections.singletonList("Piano group class")));

        // With one partner left, removing it empties the server's list and leaves the title blank.
        shownPartners(1).getChildAt(0).findViewById(R.id.iv_del).performClick();
        waitFor("no partner left", () -> server.platform().partnersOf(uid()).isEmpty() && title.length() == 0);
        // With no partner, the all-courses tab shows its empty view instead of rows.
        waitFor("the empty list", () -> emptyView(list, 1).isShown());
    }

    @Test
    public void allCoursesComePageByPageAndARefreshStartsOver() {
        CourseListActivity list = startApp("1001");
        // The tab's refresh layout drives paging: autoLoadMore asks for the next page and
        // autoRefresh for the first page again.
        SmartRefreshLayout pull = courseTab(list, 1).getView().findViewById(R.id.refresh_layout);
        // The state must also be back to None, so a count of 10 is a settled first page and not
        // one still loading.
        waitFor("the first page", () -> titles(list, 1).size() == 10 && pull.getState() == RefreshState.None);
        List<String> first = titles(list, 1);

        pull.autoLoadMore();
        waitFor("the next page", () -> titles(list, 1).size() > 10 && pull.getState() == RefreshState.None);
        List<String> all = titles(list, 1);
        // The first ten titles are unchanged and no title repeats, so the second page was appended
        // without replacing or overlapping the first.
        assertEquals(first, all.subList(0, 10));
        assertEquals(all.size(), all.stream().distinct().count());

        pull.autoRefresh();
        // A refresh replaces the longer list with exactly the first page's titles.
        waitFor("the first page again", () -> titles(list, 1).equals(first));
    }

    @Test
    public void myCoursesAreTheOnesLoggedInToInTheServersOrder() {
        CourseListActivity list = startApp("1001");
        // Courses are entered as small class, playback, then course. The final assertion shows the
        // list orders them differently.
        enter(list, "Geometry 1v1", "5678", "Kim");
        // a small class goes on to its class screen at once
        assertEquals(LiveOneToOneNativeActivity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
        back();
        enter(list, "Algebra playback: lesson 2", "2468", "Kim");
        // a playback goes on to its player at once
        assertEquals(PlaybackActivity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
        back();
        enter(list, "Algebra course", "1234", "Kim");
        back();

        // Tab index 1 is the tab that titles and courseTab call type 2, my courses.
        showTab(list, 1);
        // checkCourse answers them; the app shows them by weight (2, 3, 4)
        waitFor("my courses", () -> titles(list, 2).equals(Arrays.asList("Algebra course", "Algebra playback: lesson 2", "Geometry 1v1")));
    }

    @Test
    public void myCoursesAreDeletedTogetherAfterConfirming() {
        CourseListActivity list = startApp("1001");
        enter(list, "Geometry 1v1", "5678", "Kim");
        // a small class goes on to its class screen at once
        assertEquals(LiveOneToOneNativeActivity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
        back();
        enter(list, "Algebra course", "1234", "Kim");
        back();
        showTab(list, 1);
        View mine = courseTab(list, 2).getView();
        SmartRefreshLayout pull = mine.findViewById(R.id.refresh_layout);
        // settled: the refreshes of the first visit have answered
        waitFor("my courses", () -> titles(list, 2).size() == 2 && pull.getState() == RefreshState.None);

        RecyclerView rows = mine.findViewById(R.id.recycler_view);
        // A long click on the first row starts selection. Idling lets it take effect before
        // tv_select is tapped, which selects both rows, as the delete count of 2 confirms.
        rows.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        idle();
        mine.findViewById(R.id.tv_select).performClick();
        TextView delete = mine.findViewById(R.id.tv_del);
        assertEquals("删除(2)", delete.getText().toString());
        // Delete asks first, and nothing is removed until tv_confirm is clicked on the pop-up.
        delete.performClick();
        waitFor("the confirmation", () -> onTop(R.id.tv_content) != null
                && "确认删除该课程吗？".equals(((TextView) onTop(R.id.tv_content)).getText().toString()));
        onTop(R.id.tv_confirm).performClick();

        // After confirming, the tab shows its empty view and the DAO holds no courses under the
        // first partner's key.
        waitFor("the empty list", () -> emptyView(list, 2).isShown());
        assertTrue(AppDataBaseHelper.getInstance().getCourseDao().queryCourseList("lk-maple-1001").isEmpty());
    }

    @Test
    public void aCourseIsEnteredWithPasswordAndNicknameOnceThenStraightAway() {
        CourseListActivity list = startApp("1001");
        // The first entry asks for a password and nickname. The jump intent carries the course ID
        // and the server's login answer, and that session records the nickname.
        LoginJumpActivity jump = enter(list, "Algebra course", "1234", "Kim");
        assertEquals("900101", jump.getIntent().getStringExtra("id"));
        LoginBean login = jump.getIntent().getParcelableExtra("loginInfo");
        assertEquals(9, login.getType());
        assertEquals("Algebra course", login.getTitle());
        assertEquals("Kim", server.platform().session(login.getAccess_token()).nickname);
        back();
        // the playback screen that the course opened is not the next login's
        while (shadowOf(app()).getNextStartedActivity() != null) {
        }

        // The second entry is a plain click with no pop-up; its new token's session is for the
        // same room, 900101.
        courseRow(list, "Algebra course").performClick();
        waitFor("the course entered again", () -> shadowOf(app()).peekNextStartedActivity() != null);
        LoginBean again = open(LoginJumpActivity.class).getIntent().getParcelableExtra("loginInfo");
        assertEquals(900101, server.platform().session(again.getAccess_token()).roomId);
    }

    @Test
    public void thePopUpsTellWhyACourseIsNotEntered() {
        CourseListActivity list = startApp("1001");
        // An ended live shows a tip with only a centre button and no password field, so the course
        // cannot be entered from here.
        courseRow(list, "Algebra live: lesson 1").performClick();
        waitFor("the tip of an ended live", () -> onTop(R.id.tv_center) != null);
        assertEquals("该直播已结束,回放还未生成 请稍后再来", ((TextView) onTop(R.id.tv_content)).getText().toString());
        assertNull(onTop(R.id.edt_pwd));
        onTop(R.id.tv_center).performClick();
        waitFor("the tip closed", () -> onTop(R.id.tv_center) == null);

        courseRow(list, "Algebra course").performClick();
        waitFor("the password pop-up", () -> onTop(R.id.edt_pwd) != null);
        // Confirming with an empty password is stopped on the pop-up with the string resource's
        // tip.
        onTop(R.id.tv_confirm).performClick();
        TextView tips = onTop(R.id.tv_pwd_tips);
        assertEquals(list.getString(R.string.pasword_null_tips), tips.getText().toString());

        ((TextView) onTop(R.id.edt_pwd)).setText("4321");
        ((TextView) onTop(R.id.edt_nickname)).setText("Kim");
        // Once filled in, the form is sent and refused. The server's answer replaces the tip text,
        // and no activity is started.
        onTop(R.id.tv_confirm).performClick();
        waitFor("the server's answer", () -> "密码错误".equals(tips.getText().toString()));
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    private RecyclerView shownPartners(int count) {
        // The pop-up can be on top before its rows appear, so both the view and the expected row
        // count are waited for.
        waitFor("the partner pop-up", () -> onTop(R.id.rv_spinner) != null
                && ((RecyclerView) onTop(R.id.rv_spinner)).getChildCount() == count);
        return onTop(R.id.rv_spinner);
    }

    private static View emptyView(CourseListActivity list, int type) {
        // A tab with no courses shows its iv_inter_course view. In the login tests, tapping that
        // view leads to the login screen.
        return courseTab(list, type).getView().findViewById(R.id.iv_inter_course);
    }
}
