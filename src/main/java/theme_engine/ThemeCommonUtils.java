/*
 * Script-callable helpers that read the current local time from Calendar as strings or digit
 * arrays, read a float array safely by index and convert coordinates; invoke maps a script
 * function name to one of these helpers and wraps the result in a CommandValue.
 */
package theme_engine;

import java.util.Calendar;

import com.cmcm.gl.engine.c3dengine.geo.CoordinateConverter;

import theme_engine.script.ScriptFunctions;
import theme_engine.script.CommandParser.CommandValue;

public class ThemeCommonUtils implements ScriptFunctions {
    private static final String getTimeStringName = "getTimeString";

    private static final String  conversionCoordinatesSGName  =  "conversionCoordinatesSG";

    private static final String  getFloatFromArrayName  =  "getFloatFromArray";
    private static final String getTimeArrayName = "getTimeArray";

    // show minute string from 0 to 59
    public static String getMinuteString(){
        return "" + Calendar.getInstance().get(Calendar.MINUTE);
    }

    // show day string from 1 to 31
    public static String getDayString(){
        return "" + Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }

    // show month string from 0 to 11
    public static String getMonthString(){
        return "" + Calendar.getInstance().get(Calendar.MONTH);
    }

    public static float getFloatFromArray(float[] array , int index){
        // An index outside 0 to length - 1 gives 0 instead of throwing; with a length-3 array,
        // index 3 or -1 returns 0.
        return (index>=0)&&(index<array.length)?array[index]:0;
    }

    // show year string
    public static String getYearString(){
        return "" + Calendar.getInstance().get(Calendar.YEAR);
    }

    // show hour string from 0 to 23
    public static String getHourString(){
        return "" + Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
    }

    // digits of the current time: [hour tens,] hour units, minute tens, minute units, second tens, second units
    public static int[] getTimeArray() {
        // The hour tens digit is stored only when it is not zero, so the array has 6 digits from
        // 10:00 on and 5 before; 14:30:05 gives [1,4,3,0,0,5] and 09:07:45 gives [9,0,7,4,5].
        Calendar calendar = Calendar.getInstance();
        int index = 0;
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int hourTens = hour / 10;
        hour -= hourTens * 10;
        int[] timeArray;
        if (hourTens > 0) {
            timeArray = new int[6];
            timeArray[index++] = hourTens;
        } else {
            timeArray = new int[5];
        }
        timeArray[index++] = hour;
        int value = calendar.get(Calendar.MINUTE);
        timeArray[index++] = value / 10;
        timeArray[index++] = value - value / 10 * 10;
        value = calendar.get(Calendar.SECOND);
        timeArray[index] = value / 10;
        // The seconds units digit is the seconds minus ten times the tens digit just stored, so 45
        // seconds gives 4 and 5.
        timeArray[index + 1] = value - timeArray[index] * 10;
        return timeArray;
    }

    public static String getTimeString(){
        Calendar time = Calendar.getInstance();
        // The fields are not zero-padded and the seconds follow a space rather than a colon, so
        // 09:07:45 prints as "9:7 45".
        return time.get( Calendar.HOUR_OF_DAY) + ":" + time.get(Calendar.MINUTE) + " " + time.get(Calendar.SECOND) ;
    }

    // show second string from 0 to 59
    public static String getSecondString() {
        return "" + Calendar.getInstance().get(Calendar.SECOND);
    }

    // dispatches a script call by function name; unknown names give null
    @Override
    public CommandValue invoke(String functionName, CommandValue... commandValueArray) {
        if(getTimeStringName.equals(functionName)){
            return new CommandValue(getTimeString());
        }  else if (getTimeArrayName.equals(functionName)) {
            return new CommandValue( getTimeArray());
        }
        else if(conversionCoordinatesSGName.equals(functionName)){
            // This needs at least two arguments and reads only their floatValue fields.
            return new CommandValue(CoordinateConverter.conversionCoordinatesSG(commandValueArray[0].floatValue, commandValueArray[1].floatValue));
        }
        else if(getFloatFromArrayName.equals(functionName)){
            // The index argument arrives as a float and the int cast truncates it toward zero, so
            // 2.7 reads index 2.
            return new CommandValue( getFloatFromArray(commandValueArray[0].floatArray , (int)commandValueArray[1].floatValue));
        }
        return null;
    }
}
