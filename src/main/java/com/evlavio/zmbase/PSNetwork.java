/*
 * Static network-status helpers that read the platform ConnectivityManager through an activity
 * stored by init. AppActivityBase.initApp calls init, and until then each check returns false.
 * getInternetConnectionStatus combines the Wi-Fi and active-network checks into a code, and
 * isHostNameReachable probes a URL with an HTTP request.
 */
package com.evlavio.zmbase;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.net.HttpURLConnection;
import java.net.URL;

public class PSNetwork {

    static Activity m_activity = null;
    public static void init(Activity activity)
    {
        m_activity = activity;
    }

    public static boolean isLocalWiFiAvailable(){

        if(m_activity==null)
            return false;

        ConnectivityManager manager = (ConnectivityManager)m_activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        if(manager == null)
            return false;
        // A device without Wi-Fi support gets null from this lookup, reported as false.
        NetworkInfo wifiInfo = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if(wifiInfo == null)
            return false;
        NetworkInfo.State wifi = wifiInfo.getState();

        if (NetworkInfo.State.CONNECTED == wifi) {
            return true;
        }
        else{
            return false;
        }
    }

    public static boolean isInternetConnectionAvailable(){

        if(m_activity==null)
            return false;

        ConnectivityManager manager = (ConnectivityManager)m_activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        if(manager == null)
            return false;
        if(manager.getActiveNetworkInfo()==null)
            return false;
        NetworkInfo activeNetwork=manager.getActiveNetworkInfo();
        if(activeNetwork!=null){
            return activeNetwork.isConnected();
        }
        else{
            return false;
        }
    }

    public static boolean isHostNameReachable(String hostName){
        if(hostName!=null&&hostName.length()>0){
            int counts = 0;
            while(counts<3){
                HttpURLConnection con = null;
                try{
                    //只尝试3次，出现异常时重试
                    URL urlhost=new URL(hostName);
                    con= (HttpURLConnection)urlhost.openConnection();
                    int status=con.getResponseCode();
                    return status==HttpURLConnection.HTTP_OK;
                }catch(Exception ex){
                    counts++;
                }finally{
                    if(con != null)
                        con.disconnect();
                }
            }
            return false;
        }
        else
            return false;
    }


    /**
     * Returns 1 when Wi-Fi is connected, else 2 when another active network is connected, else 0.
     * Wi-Fi is checked first because the active-network check is also true on Wi-Fi.
     */
    public static int getInternetConnectionStatus(){
        int status = 0;
        if(isLocalWiFiAvailable()){
            status+=1;
            return status;
        }
        if(isInternetConnectionAvailable()){
            status+=2;
            return status;
        }
        return status;
    }

}
