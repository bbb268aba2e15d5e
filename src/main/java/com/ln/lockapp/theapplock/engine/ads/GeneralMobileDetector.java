/*
 * Decides whether Build.MODEL contains any entry of GM_MODELS as a substring, logging the first
 * match or, when none matches, the model itself.
 */
package com.ln.lockapp.theapplock.engine.ads;

import android.os.Build;
import android.util.Log;

public class GeneralMobileDetector {

    // check if general mobile
    private static String[] GM_MODELS = new String[]{
            "Discovery Air",
            "GM Discovery II",
            "GM Discovery II+",
            "GM Discovery Mini",
            "Discovery Quadro",
            "General Mobile 4G",
            "Discovery",
            "GENERAL MOBILE",
            "GM",
            "gm",
            "GENERAL_MOBILE",
            "GENERAL",
            "General",
            "general",
            "Discovery Elite",
            "discovery"};


    public static boolean isGeneralMobile(){

        boolean isGeneralMobile = false;

        // The flag is overwritten each pass, but the break on the first hit makes the result true
        // exactly when some entry matches; since "GM" is an entry, a model such as "XGM1" matches.
        for(String model : GM_MODELS){
            isGeneralMobile = getDeviceModel().contains(model);

            if(isGeneralMobile) {
                Log.w("IsGeneralMobile", model + " detected!");
                break;
            }
        }

        if(!isGeneralMobile){
            Log.w("IsGeneralMobile", " no it isnt");
            Log.w("IsGeneralMobile", Build.MODEL);
        }

        return isGeneralMobile;
    }


    private static Double[] zeroValues = new Double[]{0.0, 0.0};



    private static String getDeviceModel(){
        return Build.MODEL;
    }

}
