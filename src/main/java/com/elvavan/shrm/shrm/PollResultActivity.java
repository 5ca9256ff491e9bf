/*
 * Draws the results of one poll as horizontal bars. onCreate stores the PollsModel passed as the
 * serializable "object" extra in a static field and sets the question text. It then computes the
 * pixel width available for bars from the display width and calls showOptions, which depends on
 * both values. showOptions inflates one bar row per option, marks options whose status is YES with
 * an asterisk, sizes each bar by its percentage and appends a hidden spacer view. Back navigation
 * starts PollQuestionsActivity again, whose onCreate reloads the poll list.
 */
package com.elvavan.shrm.shrm;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvavan.shrm.R;
import com.elvavan.shrm.model.Options;
import com.elvavan.shrm.model.PollsModel;

public class PollResultActivity extends AppCompatActivity {
    LinearLayout resultLayout;
    TextView participationView;
    TextView questionView;
    /**
     * optionIndex is a field used as the loop counter in both onCreate and showOptions. barWidth
     * holds the usable bar width in pixels, set by onCreate.
     */
    int barWidth, optionIndex;
    View barView;
    Context context;
    /**
     * Static, so the most recently opened poll is shared across instances; each onCreate
     * overwrites it.
     */
    static PollsModel poll;
    /**
     * Becomes true once any option is marked YES, and that is what triggers the participation
     * message.
     */
    boolean hasSelected = false;

    public void showOptions() {
        // Clearing first means a repeated call rebuilds the rows instead of stacking new ones
        // under the old.
        resultLayout.removeAllViews();
        for (optionIndex = 0; optionIndex < poll.getOptions().size(); optionIndex++) {
            View v = getLayoutInflater().inflate(R.layout.horizontalbar, null);

            TextView options = (TextView) v.findViewById(R.id.options);
            options.setText(poll.getOptions().get(optionIndex).getSqo_options());
            // A status of YES, in any letter case, adds an asterisk to the option text.
            if (poll.getOptions().get(optionIndex).getSq_status().equalsIgnoreCase("YES")) {
                options.setText(options.getText().toString() + " " + "*");
                hasSelected = true;
            }
            TextView percentage = (TextView) v.findViewById(R.id.perc);
            // The raw sqo_polls string is shown with a percent sign. The same string must also
            // parse as an integer for the bar width below, or Integer.parseInt throws
            // NumberFormatException, which nothing in showOptions catches.
            percentage.setText(poll.getOptions().get(optionIndex).getSqo_polls() + "%");

            barView = v.findViewById(R.id.bar);

            // With only a default case, every option gets the same bar sizing.
            switch (optionIndex) {


                default: {

                    // Another 50 pixels are held back from barWidth. For example, a 1080-pixel
                    // display gives barWidth 1080 - 40 - 150 = 890 and remainingSpace 840. A 40%
                    // option then gets 840 * 40 / 100 + 5 = 341 pixels, and a 0% option gets 5.
                    int remainingSpace = barWidth - 50;

                    // bar length proportional to the poll percentage, with a minimum of 5
                    int barWidthSafe = ((remainingSpace * (Integer.parseInt(poll.getOptions().get(optionIndex).getSqo_polls()))) / 100) + 5;
                    barView.getLayoutParams().width = barWidthSafe;
                    resultLayout.addView(v);

                }


            }
        }
        if (hasSelected)
            participationView.setText("Thank you for participating!");

        // The spacer is created hidden. The "Back to Polls" view is built only in the catch
        // branch, which runs if adding the spacer throws.
        TextView emptyView = new TextView(context);
        emptyView.setLayoutParams(new RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT));
        emptyView.setPadding(2, 2, 2, 2);
        emptyView.setVisibility(View.GONE);
        RelativeLayout masterLayout = new RelativeLayout(context);
        masterLayout.setLayoutParams(new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT));

        try {
            resultLayout.addView(emptyView);
        } catch (Exception e) {
            emptyView = new TextView(context);
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);

            int screenWidthForDrawable = outMetrics.widthPixels;
            LinearLayout ll = new LinearLayout(context);
            // The fallback row is as wide as the screen in pixels, with its text centred and a
            // 10-pixel top padding.
            ll.setLayoutParams(new RadioGroup.LayoutParams(
                    screenWidthForDrawable,
                    RadioGroup.LayoutParams.WRAP_CONTENT));
            ll.setPadding(0, 10, 0, 0);
            ll.setGravity(Gravity.CENTER);


            RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(2, 2, 2, 2);
            emptyView.setLayoutParams(params);
            emptyView.setPadding(20, 0, 20, 0);
            emptyView.setText("Back to Polls");
            // Converts 40 dp to pixels with rounding; for example, density 2.0 gives 40 * 2.0 +
            // 0.5 = 80.5, cast to 80.
            emptyView.setHeight((int) (40 * getResources().getDisplayMetrics().density + 0.5f));
            emptyView.setTypeface(null, Typeface.BOLD);
            emptyView.setGravity(Gravity.CENTER);
            emptyView.setOnClickListener(new PollResultBackClick(this));

            ll.addView(emptyView);
            masterLayout.addView(ll);
            resultLayout.addView(masterLayout);
        }


    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After the default back handling, a new PollQuestionsActivity is started so its onCreate
        // rebuilds the poll list.
        Intent i = new Intent(context, PollQuestionsActivity.class);
        startActivity(i);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.setStatusBarColor(this.getResources().getColor(R.color.yellow));
        }

        setContentView(R.layout.activity_poll_result);
        context = this;

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        TextView title = (TextView) findViewById(R.id.toolbar_title);
        title.setText("Poll Results");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_chevron_left_black_24dp));
        toolbar.setNavigationOnClickListener(new PollResultDoneClick(this));

        participationView = (TextView) findViewById(R.id.partTv);

        resultLayout = (LinearLayout) findViewById(R.id.result_layout);
        questionView = (TextView) findViewById(R.id.question);
        // The extra must hold a PollsModel, because the code below reads its options and question
        // straight away.
        poll = (PollsModel) getIntent().getSerializableExtra("object");
        for (optionIndex = 0; optionIndex < poll.getOptions().size(); optionIndex++) {
            System.out.println("hi Intent Sq_status_checker : " + poll.getOptions().get(optionIndex).getSq_status());
        }
        questionView.setText(poll.getSq_question());
        // Takes the display width minus a 40-pixel margin, then subtracts two 75-pixel allowances;
        // showOptions removes a further 50.
        barWidth = getWindow().getWindowManager().getDefaultDisplay().getWidth() - 40;

        barWidth -= (75 + 75);

        // Must come after the poll and barWidth assignments, since showOptions reads both.
        showOptions();


    }

    @Override
    protected void onResume() {
        super.onResume();
        MyApp.getInstance().trackScreen("Poll Result Screen");
    }
}
