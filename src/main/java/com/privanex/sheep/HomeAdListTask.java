/*
 * Fetches the promo list text in the background. Then, on the UI thread, it expands the text into
 * the banner's weighted package list and chooses the first package.
 */
package com.privanex.sheep;

import android.os.AsyncTask;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;

final class HomeAdListTask extends AsyncTask<String, Void, String> {
	private HomeAdBanner banner;

    @Override
    protected final void onPostExecute(String result) {
    	if((result != null) && !result.isEmpty()){
    		
    		try{
    			// tokens come in pairs: package name followed by its weight
	    		String[] tokens = result.split(" ");
	            int count, i, j;
	            // Example: "a 2 b 1" splits into the tokens a, 2, b, 1, adding a twice and then b
	            // once. The i++ below combined with the loop's own step moves i forward by two per
	            // pair.
	            for(i=0; i<tokens.length; i++){
	            	try{
	            		try{
	            			count = 0;
			            	try{
			            		// A weight that isn't a number leaves count at 0, so that name is
			            		// skipped. A trailing name with no weight throws an out-of-bounds
			            		// exception, which ends parsing.
			            		count = Integer.parseInt(tokens[i+1]);
			            	}catch(NumberFormatException e){}
			            	
			            	try{
			            		for(j=0; j<count; j++){
			            			banner.packageList.add(tokens[i]);
			            		}
			            	}catch(Exception e){}
	            		}catch(ArrayIndexOutOfBoundsException e){
			            	MainActivity.logDebug("ArrayIndexOutOfBoundsException " + e.toString());
			            	break;
			            }
	            	
		            	i++;
	            	}catch(Exception e){
	            		MainActivity.logDebug("Exception " + e.toString());
		            	break;
	            	}	
	            }
	            
	    		if(banner.packageList != null){
	    			banner.listLoaded = true;
	    		}
	    		banner.chooseRandomPackage();
	    		
    		}catch(Exception e){}
    	}	
    }
    
    public HomeAdListTask(HomeAdBanner ownerBanner){
    	super();
    	banner = ownerBanner;
    }
    
    @Override
    protected final void onPreExecute() {
    }

	@Override
	protected final String doInBackground(String... params) {
		return fetchAdList(params);
    }
    
    private static String fetchAdList(String[] values) {
        String response = "";
        
        try {
        	URL list = new URL(values[0] + "home_ads_banner.txt");
            BufferedReader in = new BufferedReader(new InputStreamReader(list.openStream()));

            String inputLine;

            try {
                while ((inputLine = in.readLine()) != null)
                    response += inputLine;
            } finally {
                in.close();
            }
		} catch (Exception e){}

        // On any failure, the text read so far is returned. Empty text makes onPostExecute do
        // nothing.
        return response;
    }
}
