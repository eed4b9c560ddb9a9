/*
 * Shows one shlok at index counter, which comes from the "counter" extra. The name comes from the
 * name list and the description from get_sholk at the same position. The next and prev buttons
 * change counter by one, fetch that description and play slide_up and then slide_down on the text.
 * They also hide and disable a button whenever counter reaches an end, with total_size from
 * gettotalSize as the upper bound. Home and back both start IndexPage and finish this activity.
 */
package com.elratec.nityamniyamnidhi;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import com.elratec.db.AppOperation;

import java.util.ArrayList;

public class MainActivity extends Activity implements AnimationListener{
	AppOperation appOperation;
	TextView tv_title, tv_shlok_name, tv_shlok_text;
	String all_shlok;
	Typeface custom_font;
	Animation slide_up, slide_down;
	ScrollView scrollView;
	/**
	 * Zero-based position used for both arrayList_allshlok_name and get_sholk. It is changed only
	 * by the two button handlers.
	 */
	int counter = 0;
	int total_size;
	ImageButton btn_next, btn_prev, btn_home,btn_exit;
	ArrayList<String> arrayList_allshlok_name;

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_main);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
					.permitAll().build();
			StrictMode.setThreadPolicy(policy);
		}

	slide_up = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.slide_up);
		slide_down = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.slide_down);
		slide_up.setAnimationListener(this);
		slide_down.setAnimationListener(this);

		scrollView = findViewById(R.id.scrollView1);
		custom_font = Typeface.createFromAsset(getAssets(), "kiran.ttf");

		appOperation = new AppOperation(MainActivity.this);

		tv_shlok_name = findViewById(R.id.tv_shlok_name);
		tv_title = findViewById(R.id.title);
		tv_title.setTypeface(custom_font);
		
		btn_exit=findViewById(R.id.btn_exit);
		btn_exit.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				System.exit(0);				
			}
		});

		btn_next = findViewById(R.id.next_btn);
		btn_prev = findViewById(R.id.prev_btn);
		tv_shlok_text = findViewById(R.id.textView1);
		
		btn_home=findViewById(R.id.btn_home);
		btn_home.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent=new Intent(MainActivity.this, IndexPage.class);
				startActivity(intent);
				finish();
			}
		});

		// The extra must be present and hold a decimal integer, because parseInt below throws
		// otherwise.
		String counter_value = getIntent().getStringExtra("counter");
		Log.e("value of counter &&&&&&", "counter==>" + counter_value);
		appOperation.open();
		arrayList_allshlok_name = appOperation.getAllShlok_name();

		counter = Integer.parseInt(counter_value);
		tv_shlok_name.setText(""
				+ arrayList_allshlok_name.get(counter));
		tv_shlok_name.setTypeface(custom_font);

		// get the count size of database
		appOperation.open();
		total_size = appOperation.gettotalSize();
		// Example with 5 rows: counter 0 hides prev, counter 4 hides next, and counter 2 leaves
		// both buttons as the layout sets them.
		if (counter == 0) {
			btn_prev.setEnabled(false);
			btn_prev.setVisibility(View.INVISIBLE);
			btn_next.setVisibility(View.VISIBLE);
		} else if (counter == total_size - 1) {
			btn_next.setEnabled(false);
			btn_next.setVisibility(View.INVISIBLE);
			btn_prev.setVisibility(View.VISIBLE);
		}

		appOperation.open();
		all_shlok = appOperation.get_sholk(counter);
		
		btn_next.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				// slide_up starts on the current text. The text is then replaced and slide_down is
				// started on the same view.
				tv_shlok_text.startAnimation(slide_up);

				// Scrolls back to the top, so the new text starts at its first line.
				scrollView.fullScroll(View.FOCUS_UP);
				counter++;
				appOperation.open();
				String shlok_next = appOperation.get_sholk(counter);

				tv_shlok_text.setText(shlok_next);
				tv_shlok_text.setVisibility(View.VISIBLE);
				tv_shlok_text.startAnimation(slide_down);

				// Example with total_size 5: stepping to 4 makes 5 >= 5, which hides next.
				if ((counter + 1) >= total_size) {
					btn_next.setEnabled(false);
					btn_next.setVisibility(View.INVISIBLE);
				}

				// After a step forward counter is at least 1, so prev comes back. The name label
				// is updated only inside this check.
				if ((counter - 1) >= 0 && counter < total_size) {

					btn_prev.setEnabled(true);
					btn_prev.setVisibility(View.VISIBLE);
					tv_shlok_name.setText(""
							+ arrayList_allshlok_name.get(counter));
				}

			}
		});
		btn_prev.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				tv_shlok_text.startAnimation(slide_up);

				scrollView.fullScroll(View.FOCUS_UP);
				counter--;
				appOperation.open();
				String shlok_prev = appOperation.get_sholk(counter);
				tv_shlok_text.setText(shlok_prev);
				tv_shlok_text.setVisibility(View.VISIBLE);
				tv_shlok_text.startAnimation(slide_down);

				// Stepping back to 0 makes this test true and hides prev.
				if ((counter - 1) < 0) {
					btn_prev.setEnabled(false);
					btn_prev.setVisibility(View.INVISIBLE);
				}

				// Example with total_size 5: stepping from 4 to 3 gives 4 < 5, so next is shown
				// again along with the new name.
				if (counter >= 0 && (counter + 1) < total_size) {

					btn_next.setEnabled(true);
					tv_shlok_name.setText(""
							+ arrayList_allshlok_name.get(counter));
					btn_next.setVisibility(View.VISIBLE);
				}

			}
		});
		
		// A separate AppOperation is opened, queried and closed for the first text. appOperation
		// stays open for the button handlers.
		AppOperation app=new AppOperation(getApplication());
		app.open();
		String shlok=app.get_sholk(counter);
		app.close();
		tv_shlok_text.setText(""+shlok);
		// The text and its font are set only after the listeners are attached. Until then the view
		// shows whatever the layout gives it.
		tv_shlok_text.setTypeface(custom_font);
	}
	@Override
	public void onAnimationEnd(Animation arg0) {
		
		
	}
	@Override
	public void onAnimationRepeat(Animation animation) {
		
		
	}
	@Override
	public void onAnimationStart(Animation animation) {
		
		
	}

	@Override
	public void onBackPressed() {
		// super.onBackPressed finishes this activity. IndexPage finished itself when it opened
		// this screen, so it is started anew here.
		super.onBackPressed();
		Intent intent=new Intent(MainActivity.this, IndexPage.class);
		startActivity(intent);
		finish();
	}

}
