/*
 * Turns game-side analytics reports, passed in as serialized strings, into Facebook app events. A
 * host calls GetInst for the one shared instance, then onCreate with an activity to build the
 * AppEventsLogger, and then feeds reports to SubmitGameData. SubmitGameData parses the string into
 * a MoleSDKData.BaseData and reads its data_type. It hands role events to logGameEvent and
 * purchases to logPurchase, and it sends registrations straight to the logger. Every path that
 * sends an event goes through the _logger field, so onCreate has to run before any such report or
 * the call throws a NullPointerException.
 */
package com.soldaren.sdk.analytics;

import android.app.Activity;
import android.os.Bundle;

import com.facebook.FacebookSdk;
import com.facebook.LoggingBehavior;
import com.facebook.appevents.AppEventsLogger;
import com.soldaren.sdk.MoleLog;
import com.soldaren.sdk.MoleSDKData;

import java.math.BigDecimal;
import java.util.Currency;

public class FacebookAnalytics
{
    /**
     * The one shared instance, created lazily by GetInst.
     */
    private static FacebookAnalytics _inst = null;
    /**
     * Stays null until onCreate runs, and is replaced on each later onCreate call.
     */
    private AppEventsLogger _logger;

    /**
     * Creates the instance on the first call and returns that same object on every later call;
     * nothing else assigns _inst, so all callers share one _logger.
     */
    public static FacebookAnalytics GetInst()
    {
        if (_inst == null)
        {
            _inst = new FacebookAnalytics();
        }

        return _inst;
    }

    public void SubmitGameData(String dataStr)
    {
        // The raw string is logged before parsing, so the report text appears in the log whatever
        // StringToData makes of it.
        MoleLog.i("Call SubmitGameData:" + dataStr);

        MoleSDKData.BaseData data = new MoleSDKData.BaseData();
        data.StringToData(dataStr);
        // data_type picks the event: 1, 2 and 3 are role events, 5 is a purchase and 101 is a
        // completed registration; any other value, such as 4, sends nothing.
        int dataType = data.GetInt("data_type");
        switch (dataType)
        {
            // Type 1 reaches logGameEvent, but that method sends nothing for it.
            case 1:
            case 2:
            case 3:
                logGameEvent(data, dataType);
                break;
            case 5:
                logPurchase(data);
                break;
            case 101:
            {
                Bundle parameters = new Bundle();
                // account_type is passed through unchanged as the registration method; this case
                // builds its own Bundle instead of using logGameEvent, so no user or role fields
                // are attached.
                parameters.putString("fb_registration_method", data.GetData("account_type"));
                _logger.logEvent("fb_mobile_complete_registration", parameters);
                break;
            }
            default:
                break;
        }
    }

    public void onCreate(Activity act, Bundle savedInstanceState)
    {
        // Turns on the SDK's APP_EVENTS logging behavior so that event logging can appear in its
        // log output.
        FacebookSdk.addLoggingBehavior(LoggingBehavior.APP_EVENTS);
        // The logger is bound to the given activity; a second onCreate call replaces it, and every
        // later event goes through the new logger.
        _logger = AppEventsLogger.newLogger(act);
    }

    // data 角色数据
    // dataType 触发类型(2:create role   3:level up)
    public void logGameEvent(MoleSDKData.BaseData data, int dataType)
    {
        MoleLog.i("Call Facebook logGameEvent");

        // The same four parameters are built for every type; role_level goes under the key
        // fb_level, while the other three keep their report names.
        Bundle params = new Bundle();
        params.putString("user_id", data.GetData("user_id"));
        params.putString("role_id", data.GetData("role_id"));
        params.putString("role_name", data.GetData("role_name"));
        params.putString("fb_level", data.GetData("role_level"));
        switch (dataType)
        {
            // Type 1 builds the parameters and sends nothing, so a type-1 report has no effect
            // beyond the log line above; a type outside 1 to 3 also falls through without sending.
            case 1:
                break;
            case 2:
                // A role creation (type 2) sends fb_create_role with the user, role and level
                // fields.
                _logger.logEvent("fb_create_role", params);
                break;
            case 3:
                // A level-up (type 3) sends fb_mobile_level_achieved, with the role's current
                // level carried as fb_level.
                _logger.logEvent("fb_mobile_level_achieved", params);
                break;
        }
    }

    public void logPurchase(MoleSDKData.BaseData data)
    {
        // The amount is made from the float's shortest decimal text, so 0.99f is reported as 0.99
        // and not with the binary rounding that widening to double would show.
        float price = data.GetFloat("real_price");

        Bundle parameters = new Bundle();
        // bill_number is renamed to cp_order in the event parameters, next to item_name.
        parameters.putString("item_name", data.GetData("item_name"));
        parameters.putString("cp_order", data.GetData("bill_number"));
        // The currency is always US dollars, whatever the report holds; for example, real_price
        // 4.99 is sent as BigDecimal 4.99 USD with item_name and cp_order attached.
        _logger.logPurchase(new BigDecimal(Float.toString(price)), Currency.getInstance("USD"), parameters);

    }

	public void emptyStub001(){}
	public void emptyStub002(){}
	public void emptyStub003(){}
	public void emptyStub004(){}
	public void emptyStub005(){}
	public void emptyStub006(){}
	public void emptyStub007(){}
	public void emptyStub008(){}
	public void emptyStub009(){}
	public void emptyStub010(){}
	public void emptyStub011(){}
	public void emptyStub012(){}
	public void emptyStub013(){}
	public void emptyStub014(){}
	public void emptyStub015(){}
	public void emptyStub016(){}
	public void emptyStub017(){}
	public void emptyStub018(){}
	public void emptyStub019(){}
	public void emptyStub020(){}
	public void emptyStub021(){}
	public void emptyStub022(){}
	public void emptyStub023(){}
	public void emptyStub024(){}
	public void emptyStub025(){}
	public void emptyStub026(){}
	public void emptyStub027(){}
	public void emptyStub028(){}
	public void emptyStub029(){}
	public void emptyStub030(){}
	public void emptyStub031(){}
	public void emptyStub032(){}
	public void emptyStub033(){}
	public void emptyStub034(){}
	public void emptyStub035(){}
	public void emptyStub036(){}
	public void emptyStub037(){}
	public void emptyStub038(){}
	public void emptyStub039(){}
	public void emptyStub040(){}
	public void emptyStub041(){}
	public void emptyStub042(){}
	public void emptyStub043(){}
	public void emptyStub044(){}
	public void emptyStub045(){}
	public void emptyStub046(){}
	public void emptyStub047(){}
	public void emptyStub048(){}
	public void emptyStub049(){}
	public void emptyStub050(){}
	public void emptyStub051(){}
	public void emptyStub052(){}
	public void emptyStub053(){}
	public void emptyStub054(){}
	public void emptyStub055(){}
	public void emptyStub056(){}
	public void emptyStub057(){}
	public void emptyStub058(){}
	public void emptyStub059(){}
	public void emptyStub060(){}
	public void emptyStub061(){}
	public void emptyStub062(){}
	public void emptyStub063(){}
	public void emptyStub064(){}
	public void emptyStub065(){}
	public void emptyStub066(){}
	public void emptyStub067(){}
	public void emptyStub068(){}
	public void emptyStub069(){}
	public void emptyStub070(){}
	public void emptyStub071(){}
	public void emptyStub072(){}
	public void emptyStub073(){}
	public void emptyStub074(){}
	public void emptyStub075(){}
	public void emptyStub076(){}
	public void emptyStub077(){}
	public void emptyStub078(){}
	public void emptyStub079(){}
	public void emptyStub080(){}
	public void emptyStub081(){}
	public void emptyStub082(){}
	public void emptyStub083(){}
	public void emptyStub084(){}
	public void emptyStub085(){}
	public void emptyStub086(){}
	public void emptyStub087(){}
	public void emptyStub088(){}
	public void emptyStub089(){}
	public void emptyStub090(){}
	public void emptyStub091(){}
	public void emptyStub092(){}
	public void emptyStub093(){}
	public void emptyStub094(){}
	public void emptyStub095(){}
	public void emptyStub096(){}
	public void emptyStub097(){}
	public void emptyStub098(){}
	public void emptyStub099(){}
	public void emptyStub100(){}
	public void emptyStub101(){}
	public void emptyStub102(){}
	public void emptyStub103(){}
	public void emptyStub104(){}
	public void emptyStub105(){}
	public void emptyStub106(){}
	public void emptyStub107(){}
	public void emptyStub108(){}
	public void emptyStub109(){}
	public void emptyStub110(){}
	public void emptyStub111(){}
	public void emptyStub112(){}
	public void emptyStub113(){}
	public void emptyStub114(){}
	public void emptyStub115(){}
	public void emptyStub116(){}
	public void emptyStub117(){}
	public void emptyStub118(){}
	public void emptyStub119(){}
	public void emptyStub120(){}
	public void emptyStub121(){}
	public void emptyStub122(){}
	public void emptyStub123(){}
	public void emptyStub124(){}
	public void emptyStub125(){}
	public void emptyStub126(){}
	public void emptyStub127(){}
	public void emptyStub128(){}
	public void emptyStub129(){}
	public void emptyStub130(){}
	public void emptyStub131(){}
	public void emptyStub132(){}
	public void emptyStub133(){}
	public void emptyStub134(){}
	public void emptyStub135(){}
	public void emptyStub136(){}
	public void emptyStub137(){}
	public void emptyStub138(){}
	public void emptyStub139(){}
	public void emptyStub140(){}
	public void emptyStub141(){}
	public void emptyStub142(){}
	public void emptyStub143(){}
	public void emptyStub144(){}
	public void emptyStub145(){}
	public void emptyStub146(){}
	public void emptyStub147(){}
	public void emptyStub148(){}
	public void emptyStub149(){}
	public void emptyStub150(){}
	public void emptyStub151(){}
	public void emptyStub152(){}
	public void emptyStub153(){}
	public void emptyStub154(){}
	public void emptyStub155(){}
	public void emptyStub156(){}
	public void emptyStub157(){}
	public void emptyStub158(){}
	public void emptyStub159(){}
	public void emptyStub160(){}
	public void emptyStub161(){}
	public void emptyStub162(){}
	public void emptyStub163(){}
	public void emptyStub164(){}
	public void emptyStub165(){}
	public void emptyStub166(){}
	public void emptyStub167(){}
	public void emptyStub168(){}
	public void emptyStub169(){}
	public void emptyStub170(){}
	public void emptyStub171(){}
	public void emptyStub172(){}
	public void emptyStub173(){}
	public void emptyStub174(){}
	public void emptyStub175(){}
	public void emptyStub176(){}
	public void emptyStub177(){}
	public void emptyStub178(){}
	public void emptyStub179(){}
	public void emptyStub180(){}
	public void emptyStub181(){}
	public void emptyStub182(){}
	public void emptyStub183(){}
	public void emptyStub184(){}
	public void emptyStub185(){}
	public void emptyStub186(){}
	public void emptyStub187(){}
	public void emptyStub188(){}
	public void emptyStub189(){}
	public void emptyStub190(){}
	public void emptyStub191(){}
	public void emptyStub192(){}
	public void emptyStub193(){}
	public void emptyStub194(){}
	public void emptyStub195(){}
	public void emptyStub196(){}
	public void emptyStub197(){}
	public void emptyStub198(){}
	public void emptyStub199(){}
	public void emptyStub200(){}
}
