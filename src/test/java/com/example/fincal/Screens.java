package com.example.fincal;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Drives the app as a person would: starts screens the way the app starts them and taps views. */
public class Screens {

    public static MainActivity main(Intent intent) {
        // setup() runs create, start, resume and the first layout, as a real launch does; a null
        // intent carries no extras.
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    /** Selects tab index on the main screen, as a tap on it does. */
    public static MainActivity tab(MainActivity main, int index) {
        // The tab is selected rather than the pager, so the tab-to-pager link gets exercised.
        main.tabLayout.getTabAt(index).select();
        idle();
        return main;
    }

    /** Taps the view and starts the screen that the tap asked for, of the given class. */
    public static <T extends Activity> T open(Activity from, int id, Class<T> expected) {
        tap(from, id);
        Intent next = shadowOf(from).getNextStartedActivity();
        // Fails if the tap started a different screen; if it started none, next is null and this
        // line throws.
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    public static void tap(Activity activity, int... ids) {
        // Clicks run in order and the looper is drained once after the last, so work posted by any
        // of them has run before the caller checks.
        for (int id : ids) activity.findViewById(id).performClick();
        idle();
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The dialog on screen now, after a tap opened it. */
    public static AlertDialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The cast fails if the latest dialog is not an appcompat AlertDialog.
        return (AlertDialog) dialog;
    }

    /** Types the values into the latest dialog's fields, in order, and taps 确定. */
    public static void enter(String... values) {
        List<EditText> fields = new ArrayList<>();
        collect(dialog().getWindow().getDecorView(), fields);
        // Values must match the fields one to one, so a missing value fails here instead of
        // leaving a field blank.
        assertEquals(values.length, fields.size());
        for (int i = 0; i < values.length; i++) type(fields.get(i), values[i]);
        answer("确定");
    }

    /** Types key by key, so the field takes only what its input type lets through. */
    public static void type(EditText field, String text) {
        // Real key events pass through the field's input type and filters, as a person's typing
        // would.
        for (KeyEvent key : KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD).getEvents(text.toCharArray())) {
            field.dispatchKeyEvent(key);
        }
        // If the field dropped a character this fails, so every value given must be typeable
        // exactly as written.
        assertEquals(text, field.getText().toString());
    }

    public static void collect(View view, List<EditText> fields) {
        if (view instanceof EditText) fields.add((EditText) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), fields);
        }
    }

    /** The drawable resource that an ImageView shows. */
    public static int picture(Activity activity, int id) {
        // Only works for drawables that Robolectric created from a resource id.
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /** Taps one of the latest dialog's buttons, by its label. */
    public static void answer(String label) {
        AlertDialog dialog = dialog();
        // Only the positive and negative buttons are searched, so a neutral button is never found.
        for (int which : new int[] {AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE}) {
            Button button = dialog.getButton(which);
            if (button.getText().toString().equals(label)) {
                button.performClick();
                idle();
                return;
            }
        }
        throw new AssertionError("no button " + label);
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
