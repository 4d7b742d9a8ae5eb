/*
 * Static list of live activities, maintained by BaseActivity's create and destroy hooks.
 */
package app.calc;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class ActivityStack{
    public static List<Activity> activities = new ArrayList<>();
}
