/*
 * Fetches the weighted list of ad packages in the background. On the UI thread it expands the list
 * into HomeAdScene.adPackages, marks the list loaded and picks a package. The text is a
 * space-separated run of package and count pairs, and each package is added count times, so counts
 * act as weights for the random pick.
 */
package com.privanex.sheep;

import android.os.AsyncTask;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;

final class AdListFetchTask extends AsyncTask {
    private HomeAdScene homeAd;

    public AdListFetchTask(HomeAdScene homeAd) {
        this.homeAd = homeAd;
    }

    /**
     * Returns whatever text was read before an error, which may be empty or partial; errors are
     * only logged.
     */
    private String fetchAdList(String[] baseUrls) {
        String list = "";
        try {
            InputStream stream = new URL(baseUrls[0] + "home_ads.txt").openStream();
            BufferedReader reader = new BufferedReader(new InputStreamReader(stream));
            try {
                while (true) {
                    String line = reader.readLine();
                    if (line == null) {
                        break;
                    }
                    // Lines are joined with no separator, so tokens are split only by spaces.
                    list = list + line;
                }
            } finally {
                reader.close();
            }
            return list;
        } catch (MalformedURLException localMalformedURLException) {
            MainActivity.logDebug("MalformedURLException e" + localMalformedURLException.toString());
            return list;
        } catch (IOException localIOException) {
            MainActivity.logDebug("IOException e" + localIOException.toString());
            return list;
        } catch (Exception localException) {
            MainActivity.logDebug("Exception e " + localException.toString());
        }
        return list;
    }

    protected final void onPostExecute(Object result) {
        String str = (String) result;
        if ((str == null) || (str == ""))
            return;
        try {
            // Список состоит из пар "пакет количество"
            String[] arrayOfString = str.split(" ");
            int i = arrayOfString.length;
            // j steps by two over the pairs: for "com.a 2 com.b 1" the list gains com.a, com.a,
            // com.b, giving com.a a 2-in-3 chance.
            for (int j = 0; j < i; ) {
                int k = j + 1;
                int m;
                try {
                    m = Integer.parseInt(arrayOfString[k]);
                } catch (NumberFormatException localNumberFormatException) {
                    // A non-numeric count becomes 0, so that package is skipped and parsing goes
                    // on.
                    m = 0;
                } catch (ArrayIndexOutOfBoundsException localArrayIndexOutOfBoundsException) {
                    MainActivity.logDebug("ArrayIndexOutOfBoundsException " + localArrayIndexOutOfBoundsException.toString());
                    // A trailing package with no count ends parsing, and the pairs before it are
                    // kept.
                    break;
                } catch (Exception localException) {
                    MainActivity.logDebug("Exception " + localException.toString());
                    break;
                }
                try {
                    for (int n = 0; n < m; ) {
                        this.homeAd.adPackages.add(arrayOfString[j]);
                        n++;
                        continue;
                    }
                } catch (Exception localException) {
                }
                j++;
                j++;
            }
            if (this.homeAd.adPackages != null) {
                this.homeAd.listLoaded = true;
            }
            // If the list is empty, nextInt(0) throws and pickRandomPackage falls back to its
            // default package.
            this.homeAd.pickRandomPackage();
        } catch (Exception e) {
        }
    }

    protected final void onPreExecute() {
    }

    protected final Object doInBackground(Object[] params) {
        return fetchAdList((String[]) params);
    }
}
