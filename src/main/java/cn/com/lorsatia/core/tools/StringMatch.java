/*
 * Filters in-memory lists of passengers, three-letter code entries and meeting cities against what
 * the user typed. Each search first converts the input through Pinyin4jTool and then tests every
 * candidate with contains. For short input, contains compares against the cn2FirstSpell form of
 * the name and falls back to its cn2Spell form. Matching is a case-insensitive substring search
 * with the input taken literally.
 */
package cn.com.lorsatia.core.tools;

import android.util.Log;

import cn.com.lorsatia.ticket.entity.booking.PassangerBean;
import cn.com.lorsatia.ticket.entity.login.CityMessageBean;
import cn.com.lorsatia.ticket.entity.login.CityResultForMeetingBean;
import cn.com.lorsatia.ticket.entity.login.CitySortBean;
import cn.com.lorsatia.ticket.entity.login.MeetingCityForAdapterBean;
import cn.com.lorsatia.ticket.entity.user.ThreeFigureContentThreeBean;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringMatch {
    /**
     * Result cap used by passengerMatch, applied only to lists of more than 1000 passengers.
     */
    private static final int maxShowSize = 20;

    /**
     * 常旅客检索
     *
     * @param inputString   input string
     * @return  passengerBean
     */
    public static List<PassangerBean> passengerMatch(String inputString, List<PassangerBean> allPassengers) {
        List<PassangerBean> passengerList = new ArrayList<PassangerBean>();
        // The input is converted with cn2Spell here, while the other two searches use
        // cn2FirstSpell.
        String result = Pinyin4jTool.cn2Spell(inputString);
        // 常旅客人数
        int allPassengersSize = allPassengers.size();
        for (PassangerBean passenger : allPassengers) {
            if (contains(passenger.getPassName(), result)) {
                passengerList.add(passenger);
            }
            // The loop stops early only when there are more than 1000 passengers, and then only
            // once a 21st match is added; with 1500 passengers that all match, 21 are returned,
            // while with 1000 every match is returned.
            if (allPassengersSize > 1000) {
                if (passengerList.size() > maxShowSize) {
                    break;
                }
            }
        }
        return passengerList;
    }

    /**
     * 3码检索
     * @param inputString
     * @param allairCode
     * @return
     */
    public static ArrayList<ThreeFigureContentThreeBean> airCodeMarch(String inputString, ArrayList<ThreeFigureContentThreeBean> allairCode) {
        ArrayList<ThreeFigureContentThreeBean> airCodeList = new ArrayList<>();
        String result = Pinyin4jTool.cn2FirstSpell(inputString);
        for(ThreeFigureContentThreeBean  threeFigureContentBean : allairCode){
            // The code and the name are joined into one string, so the input can hit either one,
            // or text that spans the join.
            if(contains(threeFigureContentBean.getCityID()+threeFigureContentBean.getCityName(),result)){
                airCodeList.add(threeFigureContentBean);
            }
        }
        return airCodeList;
    }
    /**
     * 代表会检索
     * @param inputString
     * @param cityResultForMeetingBean
     * @return
     */
    public static List<MeetingCityForAdapterBean> MeetingMarch(String inputString, CityResultForMeetingBean cityResultForMeetingBean ){
        List<MeetingCityForAdapterBean> adapterBeans = new ArrayList<>();
        String result = Pinyin4jTool.cn2FirstSpell(inputString);
        // Before the city list has loaded, or after it failed, nothing matches.
        if (cityResultForMeetingBean == null || cityResultForMeetingBean.getCitySort() == null) {
            return adapterBeans;
        }
        List<CitySortBean> CityResultList = cityResultForMeetingBean.getCitySort();
        for (int i= 0; i<CityResultList.size();i++){
            // Every city of every group is flattened into one list and tagged with type "1"; each
            // group entry is cast to CityMessageBean, so any other element type throws
            // ClassCastException.
            for (int j= 0; j<CityResultList.get(i).getGroupCitys().size();j++){
                MeetingCityForAdapterBean adapterBeanChd = new MeetingCityForAdapterBean();
                adapterBeanChd.setType("1");
                adapterBeanChd.setCityMessageBean((CityMessageBean) CityResultList.get(i).getGroupCitys().get(j));
                adapterBeans.add(adapterBeanChd);
            }
        }
        List<MeetingCityForAdapterBean> resultList = new ArrayList<MeetingCityForAdapterBean>();//搜索结果
        for(MeetingCityForAdapterBean meetingCityForAdapterBean : adapterBeans){
            // The candidate text starts with the jianpin value followed by the city name, so the
            // input can match either.
            if(contains(meetingCityForAdapterBean.getCityMessageBean().getCityJianPin()+meetingCityForAdapterBean.getCityMessageBean().getCityName()+meetingCityForAdapterBean.getCityMessageBean().getCityName(),result)){
                resultList.add(meetingCityForAdapterBean);
            }
        }
        return resultList;
    }
    /**
     * 判断名称的拼音首字母或全拼是否包含输入内容（忽略大小写）
     *
     * @param name
     * @param inputString
     * @return
     */
    public static boolean contains(String name, String inputString) {
        boolean flag;
        // A blank name never matches, whatever the input.
        if (StringUtil.isBlank(name)) {
            flag = false;
        } else {
            flag = false;
            // For example, a 5-character input is tried against the first-letter form and then the
            // full form, while an input of 6 or more characters goes straight to the full form.
            if (inputString.length() < 6) { // 6位以上按全拼处理
                String firstLetters = Pinyin4jTool.cn2FirstSpell(name);
                Pattern firstLetterMatcher;
                try {
                    // Pattern.quote makes characters such as "." or "(" match literally; if this
                    // step throws, the method returns false without trying the full form.
                    firstLetterMatcher = Pattern.compile(Pattern.quote(inputString), Pattern.CASE_INSENSITIVE);
                    flag = firstLetterMatcher.matcher(firstLetters).find();
                } catch (Exception e) {
                    Log.d("debug", e.getMessage());
                    return false;
                }
            }
            if (!flag) {
                // Reached when the input has 6 or more characters or the first-letter form had no
                // match.
                Pattern pattern = Pattern.compile(Pattern.quote(inputString), Pattern.CASE_INSENSITIVE);
                Matcher matcher = pattern.matcher(Pinyin4jTool.cn2Spell(name));
                flag = matcher.find();
            }
        }
        return flag;
    }
}
