/*
 * Checks the generated data-binding classes against the app's layouts. Each name in LAYOUTS is
 * inflated with the app theme through DataBindingUtil. The binding class name must follow from the
 * layout name, the root must map back to the same binding, and every public non-static View field
 * must be set. A second test checks that a root whose tag belongs to another layout is refused. A
 * third renders the login screen in native graphics mode, writes a PNG and samples the login
 * button's colour.
 */
package com.belvera.databinding;

import android.content.Context;
import android.databinding.DataBinderMapper;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import com.belvera.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

/**
 * Every layout that BindingMapper lists inflates through DataBindingUtil into its own binding
 * class with every view found; a root tag that does not match the layout is refused.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LayoutBindingTest {
    /**
     * Kept by hand: a name with no layout resource makes getIdentifier return 0 and the inflate
     * fail. Every name must contain no empty part between underscores, as bindingClassName
     * requires.
     */
    private static final String[] LAYOUTS = {
            "activity_add_money", "activity_cashout", "activity_change_password", "activity_join_success",
            "activity_join_task", "activity_login", "activity_main", "activity_match_detail", "activity_match_info",
            "activity_match_result_detail", "activity_my_statistics", "activity_notification", "activity_profile",
            "activity_refer_earn", "activity_singup", "activity_spin", "activity_top_player", "activity_update",
            "activity_wallet", "adapter_join_task", "adapter_my_matches", "adapter_my_statistics",
            "adapter_notification", "adapter_ongoing", "adapter_redeem_history", "adapter_redeem_offer",
            "adapter_result", "adapter_resultlist", "adapter_top_players", "adapter_transaction_coin",
            "adapter_upcoming", "adapter_winnerslist", "forgot_password_dialog", "fragment_earn", "fragment_home",
            "fragment_my_matches", "fragment_ongoing", "fragment_profile", "fragment_redeem_history",
            "fragment_result", "fragment_transaction_coin", "fragment_transaction_history",
            "fragment_transaction_rs", "fragment_upcoming", "fragment_winner", "redeem_offer_item"};

    /**
     * Wrapped in AppTheme so theme attributes in the layouts resolve as they do in the app.
     */
    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);

    @Test
    public void everyLayoutBindsWithItsViews() throws Exception {
        LayoutInflater inflater = LayoutInflater.from(context);
        for (String name : LAYOUTS) {
            int layoutId = context.getResources().getIdentifier(name, "layout", context.getPackageName());
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, layoutId, null, false);
            // For example "activity_login" must give ActivityLoginBinding; the layout name is the
            // assertion message.
            assertEquals(name, bindingClassName(name), binding.getClass().getSimpleName());
            assertSame(name, binding, DataBindingUtil.getBinding(binding.getRoot()));
            int views = 0;
            // getFields returns public fields, inherited ones included. Static ones are skipped,
            // as are non-View types such as included bindings.
            for (Field field : binding.getClass().getFields()) {
                if (Modifier.isStatic(field.getModifiers()) || !View.class.isAssignableFrom(field.getType())) {
                    continue;
                }
                assertNotNull(name + "." + field.getName(), field.get(binding));
                views++;
            }
            // A binding with no View fields at all fails, so a layout that yielded an empty
            // binding does not pass unnoticed.
            if (views == 0) {
                fail(name + " has no views");
            }
        }
    }

    @Test
    public void wrongRootTagIsRefused() {
        // Inflated without data binding, so the root keeps its raw tag "layout/activity_login_0",
        // as the expected message shows.
        View login = LayoutInflater.from(context).inflate(R.layout.activity_login, null, false);
        try {
            new DataBinderMapper().getDataBinder(null, login, R.layout.activity_update);
            fail("activity_login's root bound as activity_update");
        } catch (IllegalArgumentException expected) {
            assertEquals("The tag for activity_update is invalid. Received: layout/activity_login_0",
                    expected.getMessage());
        }
        // A tag with suffix _1 matches no known layout, so bind must throw instead of returning a
        // binding.
        login.setTag("layout/activity_login_1");
        try {
            DataBindingUtil.bind(login);
            fail("unknown tag bound");
        } catch (IllegalArgumentException expected) {
            // DataBindingUtil: "View is not a binding layout"
        }
    }

    /** Draws the login screen into target/activity_login.png; the login button shows in its colour. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void loginScreenDraws() throws Exception {
        ActivityLoginBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.activity_login, null, false);
        View root = binding.getRoot();
        // Measured and laid out at exactly 720 × 1280 px, the same size as the bitmap, so every
        // pixel of the screen lands in the image.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Written under "target" relative to the working directory. FileOutputStream throws if
        // that directory does not exist.
        try (OutputStream os = new FileOutputStream(new File("target", "activity_login.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        View button = binding.btnLogin;
        int x = button.getLeft() + 4;
        // The button's top is relative to its parent, so the parent's top is added. x uses the
        // button's left alone, which holds while the parent starts at the root's left edge. The 4
        // px inset keeps the sample off the edge.
        int y = ((View) button.getParent()).getTop() + button.getTop() + 4;
        assertEquals(context.getResources().getColor(R.color.colorAccent, null), bitmap.getPixel(x, y));
    }

    private static String bindingClassName(String layout) {
        StringBuilder sb = new StringBuilder();
        // Splits on "_" and uppercases each part's first character, e.g. adapter_redeem_history →
        // AdapterRedeemHistoryBinding. An empty part would throw at charAt(0).
        for (String part : layout.split("_")) {
            sb.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
        }
        return sb.append("Binding").toString();
    }
}
