package com.lordero.radio40boilerplate;

import android.view.View;
import android.widget.TextView;

import com.radiouniversal.usa.R;

import org.junit.Test;

/**
 * The start: the host creates MyApplication and launches MainActivity with the bucket replacement
 * serving the data, then this prints what the main screen shows. Run through the README's start
 * command; it is not part of the test run.
 */
public class AppStart extends AppTestSupport {

    @Test
    public void start() {
        launch();
        TextView message = activity.findViewById(R.id.txt_message);
        System.out.println("Title:   " + ((TextView) activity.findViewById(R.id.txt_title)).getText());
        System.out.println("Message: " + (message.getVisibility() == View.VISIBLE ? message.getText() : "(none)"));
        System.out.println("Categories: " + activity.categories);
        System.out.println("Stations shown:");
        for (String name : shownNames()) System.out.println("  " + name);
        boolean banner = activity.findViewById(R.id.ads_banner).getVisibility() == View.VISIBLE;
        System.out.println("Banner:  " + (banner ? "shown" : "hidden"));
    }
}
