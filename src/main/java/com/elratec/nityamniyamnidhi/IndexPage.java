/*
 * Start screen of the reader. It makes sure the database file exists, which
 * DatabaseWrapper.createDataBase copies from assets when the file is missing. It then opens
 * AppOperation, loads every shlok name and shows the names in a ListView through
 * CustomArrayAdapter. Tapping a row starts MainActivity with the row position as the string extra
 * "counter" and finishes this screen. createDataBase must run before appOperation.open. Otherwise
 * the helper's onCreate would make an empty table first, and the file check would then skip the
 * copy.
 */
package com.elratec.nityamniyamnidhi;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.elratec.db.AppOperation;
import com.elratec.db.DatabaseWrapper;

import java.io.IOException;
import java.util.ArrayList;

public class IndexPage extends Activity {
	ListView listView;
	AppOperation appOperation;
	 /**
	  * Keeps the row's TextView on the row view via setTag, so recycled rows skip the findViewById
	  * lookup.
	  */
	 class ViewHolder {
	        TextView text_view_name;
	    }
	String remark;
	String expected_date;
	DatabaseWrapper databaseWrapper;
	ImageButton btn_exit;
	ArrayList<String> arrayList_allshlok_name;
	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.index_page);
		
		// permitAll lifts StrictMode thread checks, so the database copy and the queries can run
		// on the main thread.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
					.permitAll().build();
			StrictMode.setThreadPolicy(policy);
		}
		
		
		databaseWrapper = new DatabaseWrapper(getApplication());
		try {
			// Copies only when the file is missing. A failed copy is rethrown inside as an Error,
			// not as the IOException caught here.
			databaseWrapper.createDataBase();
		} catch (IOException e1) {
			e1.printStackTrace();
		}
		listView=findViewById(R.id.listView_name);
		appOperation = new AppOperation(getApplication());
		
		btn_exit=findViewById(R.id.btn_exit_index);
		btn_exit.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Ends the whole process, not just this activity.
				System.exit(0);
				
			}
		});
		
		// Must come before getAllShlok_name, which reads the database field that open sets.
		appOperation.open();
		arrayList_allshlok_name=appOperation.getAllShlok_name();
		// The first name is logged only when there is one, so an empty table shows an empty list.
		Log.d("get all value from arraylist",arrayList_allshlok_name.size()+" "+(arrayList_allshlok_name.isEmpty() ? "" : arrayList_allshlok_name.get(0)));
		
		// The adapter keeps this same list object and reads its rows from it.
		CustomArrayAdapter adapter=new CustomArrayAdapter(IndexPage.this, arrayList_allshlok_name);
		listView.setAdapter(adapter);
		
		listView.setOnItemClickListener(new OnItemClickListener() {

			

			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position,
					long id) {
				Intent intent=new Intent(IndexPage.this, MainActivity.class);
				// Sent as a String because MainActivity parses it with Integer.parseInt. The list
				// position is also the index into the name list and the position for get_sholk.
				intent.putExtra("counter", String.valueOf(position));
				startActivity(intent);
				// Finishing here means MainActivity's home and back buttons have to start a new
				// IndexPage.
				finish();
				
			}
		});
	}
	
	/**
	 * The base class gets resource 0 and no items. Rows come only from shlok_names through the
	 * overridden getCount and getItem.
	 */
	public class CustomArrayAdapter extends ArrayAdapter<String> { 
	    private Context context; 
	    ArrayList<String> shlok_names;
	    String name_of_shlok;
	    private LayoutInflater inflater; 
	    
	    public CustomArrayAdapter(IndexPage indexPage, ArrayList<String> arrayList_allshlok_name) { 
	        super(indexPage, 0); 
	        context=indexPage;
	        shlok_names=arrayList_allshlok_name;
	    }

	    @Override
	    public View getView(int position, View convertView, ViewGroup parent) { 

	        // The inflater is fetched again on every getView call.
	        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE); 
	        ViewHolder holder; 
	        // A new row is inflated, its TextView found, its font set and a holder stored. A
	        // recycled row reuses its holder and keeps the typeface it already has.
	        if (convertView == null) { 
	            convertView = inflater.inflate(R.layout.display_list_item, null);
	            holder= new ViewHolder(); 
	            
	            holder.text_view_name = convertView.findViewById(R.id.tv_name_of_shlok);
	                    
	           // The font file is loaded from assets only for newly inflated rows.
	           Typeface custom_font = Typeface.createFromAsset(getAssets(), "kiran.ttf");		
	           holder.text_view_name.setTypeface(custom_font);
	                          
	            convertView.setTag(holder); 
	        } else { 
	            holder= (ViewHolder)convertView.getTag(); 
	        } 
	        // position indexes shlok_names directly. That holds because getCount reports this
	        // list's size.
	        name_of_shlok=shlok_names.get(position);
	           // Concatenating with "" shows a null name as the text "null".
	           holder.text_view_name.setText(""+name_of_shlok);	           
	            

	        return convertView; 
	    } 

	    @Override
		public int getCount() {
			Log.d("inside getcount method", "--->" + shlok_names.size());
			return shlok_names.size();
		}

		@Override
	    public String getItem(int position) { 
	        return shlok_names.get(position); 
	    } 
	}

}
