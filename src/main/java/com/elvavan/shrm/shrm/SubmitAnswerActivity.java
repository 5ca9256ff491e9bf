/*
 * Shows one poll question with its options and a submit button. The poll arrives as a serialized
 * PollsModel in the "object" extra and is stored, with the "position" extra, in static fields.
 * Option clicks and the submit button go to OptionClickListener and SubmitClickListener, and
 * Volley replies to listeners from createResponseListener, which passes on a request type, and
 * createErrorListener.
 */
package com.elvavan.shrm.shrm;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.elvavan.shrm.R;
import com.elvavan.shrm.adapter.PollOptionsAdapter;
import com.elvavan.shrm.model.Options;
import com.elvavan.shrm.model.PollsModel;

import java.util.ArrayList;

import org.json.JSONObject;

public class SubmitAnswerActivity extends android.support.v7.app.AppCompatActivity {

    TextView questionView;
    Button submitButton;
    Context context;
    ListView optionList;
    /**
     * Holds the id of the option to submit; it starts as the first option's id, or stays empty
     * when the poll has no options.
     */
    String selectedOptionId="";

    ArrayList<Options> options;
    PollOptionsAdapter optionsAdapter;
    static PollsModel poll;
    static int position;



    final com.android.volley.Response.Listener<JSONObject> createResponseListener(int requestType) {
        return new SubmitResponseListener(this,requestType);
    }
    final com.android.volley.Response.ErrorListener createErrorListener() {
        return new SubmitErrorListener(this);
    }

    @Override
    public void onBackPressed() {

        // After the default back handling, this screen is finished and the poll question list is
        // started again as a new activity.
        super.onBackPressed();

        finish();
        Intent intent = new Intent(context, PollQuestionsActivity.class);
        startActivity(intent);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.yellow));
        }
        setContentView(R.layout.activity_submit_answer);
        context=this;
        //toolbar
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        TextView title = (TextView) findViewById(R.id.toolbar_title);
        title.setText("POLL");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_chevron_left_black_24dp));

        toolbar.setNavigationOnClickListener(new SubmitAnswerDoneListener(this));

        submitButton=(Button)findViewById(R.id.submit);
        questionView= (TextView) findViewById(R.id.question1);
        optionList=(ListView)findViewById(R.id.optionList);


        poll=(PollsModel)getIntent().getSerializableExtra("object");

        options=new ArrayList<Options>();
        // The adapter gets the poll's own options list; the new ArrayList above is replaced at
        // once.
        options=poll.getOptions();
        optionsAdapter=new PollOptionsAdapter(context,options, 0);
        optionList.setAdapter(optionsAdapter);
        if(poll.getOptions().size()!=0)
        {
            selectedOptionId=poll.getOptions().get(0).getSqo_id();
        }

        optionList.setOnItemClickListener(new OptionClickListener(this));
        // Defaults to 0 when the launching intent carries no position.
        position=getIntent().getIntExtra("position", 0);

        questionView.setText(poll.getSq_question());

        submitButton.setOnClickListener(new SubmitClickListener(this));

    }
	@Override
 	protected void onResume() {
 		super.onResume();
 		MyApp.getInstance().trackScreen("Sumit Answer Screen");
 	}
}
