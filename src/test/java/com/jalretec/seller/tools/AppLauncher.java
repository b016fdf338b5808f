package com.jalretec.seller.tools;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jalretec.seller.server.ShopServer;
import com.jalretec.seller.support.Backend;
import com.jalretec.seller.support.Screens;
import com.jalretec.seller.support.Views;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app for a person: the manifest's launcher activity inside the real Application, against
 * the backend stand-in, then runs the steps of -Dlauncher.steps and saves each screen as a PNG.
 * Steps, separated by ';':  type:ID=TEXT  click:ID  text:TEXT (click by label)  back  wait:MS  shot:NAME
 *   post:PATH[=JSON] (a POST to the backend stand-in, e.g. a buyer's event: post:admin/orders/1/pay)
 *   item:LABEL (click a list row by label)  input:ID=TEXT (type into the field inside a code grid or the scanner's panel)
 *   tap:ID#N / tap:ID#N=TEXT (click / type into the N-th view with id ID on screen, popups too)
 *   media:PATH (a file of this machine joins the phone's gallery)
 *   photo:PATH (on the album screen, taps the photo at PATH)  popup:LABEL (clicks LABEL in a popup window)
 * In TEXT, {sms:MOBILE} stands for the last code the backend sent to MOBILE or e-mail address.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppLauncher {
    private final Screens screens = new Screens();
    private File out;
    private int shots;

    @Test
    public void launch() throws Exception {
        out = new File(System.getProperty("launcher.out", "target/screenshots"));
        out.mkdirs();
        ShopServer server = Backend.start();
        Application app = RuntimeEnvironment.getApplication();
        grantManifestPermissions(app);
        // A phone has its shared storage mounted.
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        screens.start(launcher, intent);
        screens.pause(500);
        shot("launcher");
        String steps = System.getProperty("launcher.steps", "");
        for (String step : steps.split(";")) {
            step = step.trim();
            if (!step.isEmpty()) {
                run(server, step);
            }
        }
        server.stop();
    }

    private void run(ShopServer server, String step) throws Exception {
        System.out.println("[launcher] " + step);
        String arg = step.contains(":") ? step.substring(step.indexOf(':') + 1) : "";
        if (step.startsWith("type:")) {
            String text = arg.substring(arg.indexOf('=') + 1);
            java.util.regex.Matcher sms = java.util.regex.Pattern.compile("\\{sms:([^}]+)}").matcher(text);
            while (sms.find()) {
                text = text.replace(sms.group(), lastCode(server, sms.group(1)));
            }
            screens.type(id(arg.substring(0, arg.indexOf('='))), text);
        } else if (step.startsWith("click:")) {
            screens.click(id(arg));
        } else if (step.startsWith("text:")) {
            screens.clickText(arg);
        } else if (step.startsWith("item:")) {
            clickItem(screens.current().getWindow().getDecorView(), arg);
            screens.follow();
        } else if (step.startsWith("input:")) {
            Views.find(screens.view(id(arg.substring(0, arg.indexOf('=')))), android.widget.EditText.class)
                    .setText(arg.substring(arg.indexOf('=') + 1));
            screens.follow();
        } else if (step.startsWith("tap:")) {
            // The N-th view with id ID that is on screen, in the popup window, the dialog or the screen
            // shown (where pages or lists repeat an id): tap:ID#N clicks it, tap:ID#N=TEXT types into it.
            String[] target = (arg.contains("=") ? arg.substring(0, arg.indexOf('=')) : arg).split("#");
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            Dialog dialog = ShadowDialog.getLatestDialog();
            List<View> found = new ArrayList<>();
            for (View root : new View[]{popup != null && popup.isShowing() ? popup.getContentView() : null,
                    dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : null,
                    screens.current().getWindow().getDecorView()}) {
                onScreen(root, id(target[0]), found);
            }
            View view = found.get(target.length > 1 ? Integer.parseInt(target[1]) - 1 : 0);
            if (arg.contains("=")) {
                ((TextView) view).setText(arg.substring(arg.indexOf('=') + 1));
            } else {
                view.performClick();
            }
            screens.follow();
        } else if (step.startsWith("media:")) {
            // A file of this machine joins the phone's gallery, where the album picker finds it.
            com.jalretec.seller.Module.Album.Gallery.add(new File(arg));
        } else if (step.equals("back")) {
            screens.back();
        } else if (step.startsWith("wait:")) {
            screens.pause(Long.parseLong(arg));
        } else if (step.startsWith("post:")) {
            // post:PATH or post:PATH=JSON: what a buyer or the platform does, e.g. post:admin/orders/1/pay
            int eq = arg.indexOf('=');
            System.out.println("[launcher] reply: " + com.jalretec.seller.support.Backend.call(server, "POST",
                    eq < 0 ? arg : arg.substring(0, eq), null, eq < 0 ? "{}" : arg.substring(eq + 1)));
        } else if (step.startsWith("popup:")) {
            Views.clickInWindows(arg);
        } else if (step.startsWith("photo:")) {
            com.jalretec.seller.Module.Album.Gallery.photo(screens.current(), arg);
        } else if (step.startsWith("shot:")) {
            shot(arg);
            return;
        } else {
            throw new IllegalArgumentException("unknown step " + step);
        }
        screens.pause(300);
        String toast = ShadowToast.getTextOfLatestToast();
        if (toast != null) {
            System.out.println("[launcher] toast: " + toast);
            ShadowToast.reset();
        }
        shot(String.format("%02d-%s", shots, step.replaceAll("[^A-Za-z0-9_]+", "_")));
    }

    /** Clicks the row labelled LABEL of the list (AdapterView) shown: item:LABEL. */
    private static boolean clickItem(View view, String label) {
        if (view instanceof android.widget.AdapterView) {
            android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) view;
            for (int i = 0; i < list.getChildCount(); i++) {
                View row = list.getChildAt(i);
                if (Views.labelled(row, label) != null) {
                    int position = list.getFirstVisiblePosition() + i;
                    return list.performItemClick(row, position, list.getItemIdAtPosition(position));
                }
            }
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                if (clickItem(((android.view.ViewGroup) view).getChildAt(i), label)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static void onScreen(View view, int id, List<View> found) {
        if (view == null || !view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view.getId() == id) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                onScreen(((ViewGroup) view).getChildAt(i), id, found);
            }
        }
    }

    private static String lastCode(ShopServer server, String target) {
        for (String purpose : new String[]{"register", "reset", "email"}) {
            String code = server.store().lastCode(purpose, target);
            if (code != null) {
                return code;
            }
        }
        return "";
    }

    private static int id(String name) {
        Application app = RuntimeEnvironment.getApplication();
        int id = app.getResources().getIdentifier(name, "id", app.getPackageName());
        if (id == 0) {
            throw new IllegalArgumentException("no view id " + name);
        }
        return id;
    }

    /** A person starting the app answers "allow" to its permission requests. */
    private static void grantManifestPermissions(Application app) throws Exception {
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS);
        shadowOf(app).grantPermissions(info.requestedPermissions);
    }

    private void shot(String name) throws Exception {
        shots++;
        View decor = screens.current().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && dialog.getWindow() != null) {
            View dialogView = dialog.getWindow().getDecorView();
            canvas.drawColor(Color.argb(96, 0, 0, 0));
            int left = (decor.getWidth() - dialogView.getWidth()) / 2;
            boolean bottom = (dialog.getWindow().getAttributes().gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM;
            int top = bottom ? decor.getHeight() - dialogView.getHeight() : (decor.getHeight() - dialogView.getHeight()) / 2;
            canvas.translate(left, top);
            dialogView.draw(canvas);
        }
        File file = new File(out, name + ".png");
        try (FileOutputStream stream = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("[launcher] " + screens.current().getClass().getSimpleName() + " -> " + file.getPath());
    }

    /** Runs the launcher outside surefire: java -cp <test class path> com.jalretec.seller.tools.AppLauncher */
    public static void main(String[] args) {
        System.exit(JUnitCore.runClasses(AppLauncher.class).wasSuccessful() ? 0 : 1);
    }
}
