/*
 * Starts every activity the installed package declares, for a freshly signed-up user, and checks
 * that each one shows a layout. The activity list comes from the package manager with
 * GET_ACTIVITIES. Each class is loaded by name and started through start with the form that
 * formFor builds for it. A screen passes if its content view has children or if it finishes itself
 * during start-up.
 */
package com.solrano.dlz;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.view.ViewGroup;

import com.app.model.RuntimeData;
import com.app.model.form.Form;
import com.app.model.form.WebForm;
import com.solrano.dlz.activity.BingTiktokActivity;
import com.solrano.dlz.activity.CourseDetailsActivity;
import com.solrano.dlz.activity.EditInfoActivity;
import com.solrano.dlz.activity.EditNikeNameActivity;
import com.solrano.dlz.activity.GoodsDetailsActivity;
import com.solrano.dlz.activity.MasterActivity;
import com.solrano.dlz.activity.OpenAccountDetailsActivity;
import com.solrano.dlz.activity.OpenVIPActivity;
import com.solrano.dlz.activity.TBResultActivity;
import com.solrano.dlz.activity.WebActivity;
import com.solrano.dlz.bean.form.CourseForm;
import com.solrano.dlz.bean.form.GoodsDetailsForm;
import com.solrano.dlz.bean.form.MineForm;
import com.solrano.dlz.bean.form.NikeNameForm;
import com.solrano.dlz.bean.form.OpenAccountDetailsForm;
import com.solrano.dlz.bean.form.TBDataForm;
import com.solrano.dlz.bean.form.TikTokDataForm;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Every activity the manifest declares opens, for a logged-in user, with the form its callers hand it. */
public class ScreensTest extends AppTestBase {

    @Test
    public void everyDeclaredActivityOpensWithItsForm() throws Exception {
        // Signing up first gives screens that need a logged-in user a token, and gives formFor the
        // account's mobile number.
        String mobile = signUp();
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        ActivityInfo[] activities = pm.getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        // A lower bound on the manifest's activities. An empty or short array would otherwise pass
        // the loop without checking anything.
        assertTrue(activities.length >= 32);
        for (ActivityInfo info : activities) {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(info.name);
            Activity activity = start(cls, formFor(cls, mobile));
            ViewGroup content = activity.findViewById(android.R.id.content);
            assertNotNull(info.name, content);
            // An activity that finishes during start-up passes without content. Any other activity
            // must have inflated at least one view.
            assertTrue(info.name + " shows no layout", content.getChildCount() > 0 || activity.isFinishing());
        }
    }

    /** The form each screen's callers hand it (BaseActivity.goTo puts it under "param"). */
    private static Form formFor(Class<?> cls, String mobile) {
        // The web screen gets the agreement page's address, as RuntimeData builds it, with its
        // title.
        if (cls == WebActivity.class) {
            WebForm form = new WebForm();
            form.setTitle("agreement");
            form.setUrl(RuntimeData.getInstance().getURL("agreement"));
            return form;
        }
        // These three mine screens share one form: the signed-up user's mobile number and an empty
        // nickname.
        if (cls == OpenVIPActivity.class || cls == MasterActivity.class || cls == EditInfoActivity.class) {
            MineForm form = new MineForm();
            form.mobile = mobile;
            form.nickname = "";
            return form;
        }
        if (cls == EditNikeNameActivity.class) {
            NikeNameForm form = new NikeNameForm();
            form.nikename = "nick";
            return form;
        }
        if (cls == GoodsDetailsActivity.class) {
            GoodsDetailsForm form = new GoodsDetailsForm();
            form.goods_id = 1;
            return form;
        }
        if (cls == CourseDetailsActivity.class) {
            CourseForm form = new CourseForm();
            form.title = "course";
            // The course video is served by the test server.
            form.video_url = SERVER.url() + "files/video/course1.mp4";
            return form;
        }
        if (cls == OpenAccountDetailsActivity.class) {
            OpenAccountDetailsForm form = new OpenAccountDetailsForm();
            form.member = 1;
            form.period = 3;
            return form;
        }
        if (cls == TBResultActivity.class) {
            TBDataForm form = new TBDataForm();
            form.tb_nike = "nick";
            return form;
        }
        if (cls == BingTiktokActivity.class) {
            return new TikTokDataForm();
        }
        // Screens not listed above are started with no form.
        return null;
    }
}
