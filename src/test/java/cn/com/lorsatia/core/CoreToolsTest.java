/*
 * Checks the shared helpers that the app's network jobs and pickers rely on, against the backend
 * set up by AppTestBase. It covers HttpUtil.getRequest with a running and a stopped server,
 * NetWorkThread2's failure message, JacksonMapper's order-list parsing, and StringMatch's city and
 * passenger search. Each test builds its inputs inline and compares exact values, so a changed
 * reply text, list order or match rule in those helpers shows up here.
 */
package cn.com.lorsatia.core;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import org.junit.Test;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import cn.com.lorsatia.AppTestBase;
import cn.com.lorsatia.core.thread.NetWorkThread2;
import cn.com.lorsatia.core.tools.HttpUtil;
import cn.com.lorsatia.core.tools.JacksonMapper;
import cn.com.lorsatia.core.tools.StringMatch;
import cn.com.lorsatia.ticket.entity.booking.PassangerBean;
import cn.com.lorsatia.ticket.entity.booking.PassangerResBean;
import cn.com.lorsatia.ticket.entity.order.OrderBean;
import cn.com.lorsatia.ticket.entity.order.OrderListBean;
import cn.com.lorsatia.ticket.entity.user.ThreeFigureContentThreeBean;
import stubs.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The rules the jobs rest on: the signed GET, its error reply, the order-list parser, city and passenger matching. */
public class CoreToolsTest extends AppTestBase {

    /**
     * Adds a passenger through the call the app makes, then asks the backend's own handler for the
     * passenger list to see what actually arrived.
     */
    @Test
    public void signedGetReachesTheStandIn() {
        PassangerResBean add = new PassangerResBean();
        add.setComID("demo");
        add.setPassName("王 小明");
        add.setCertno("110101199001011234");
        // toString supplies the query pairs and getValueStr the value string, the same pair the
        // request beans provide.
        String reply = HttpUtil.getInstance().getRequest("passInfo/add", add.toString(), add.getValueStr());
        // The reply doubles as the assertion message, so a failure shows what the server said. The
        // check below calls the handler directly with an empty body, bypassing HTTP, so it sees
        // stored state rather than the app's parsing.
        assertEquals(reply, "true", JacksonMapper.getResultCode(reply));
        // spaces are dropped from the query, the Chinese name goes out encoded and arrives whole
        assertTrue(backend.api("/b2bv5-app/").handle("passInfo/queryPassInfoList", Collections.singletonMap("comID", "demo"), "")
                .contains("\"passName\":\"王小明\""));
    }

    /**
     * Stops the shared backend to force connection failures. finally then builds a fresh one on
     * the same port, because AppTestBase only resets the static backend and would otherwise meet a
     * stopped server in later tests.
     */
    @Test
    public void noServerGivesAnErrorReply() throws Exception {
        // Port and login URL are read before stop; the replacement reuses the port because it is
        // not pointed at again.
        int port = backend.port();
        String login = backend.url() + "app/login";
        backend.stop();
        try {
            // A refused connection comes back as a reply string rather than an exception, and its
            // result code and error text are checked exactly.
            String reply = HttpUtil.getInstance().getRequest("user/virtualBalance", "&account=demo", "demo");
            assertEquals("false", JacksonMapper.getResultCode(reply));
            assertEquals("连接服务器超时，请稍后重试", JacksonMapper.getErrorInfo(reply));
            // the signed log-in request reports its failure to its handler too
            Object[] got = new Object[1];
            // run() is called directly, so the request runs on the test thread; its outcome still
            // comes through the main-looper handler, hence the waitFor below.
            new NetWorkThread2(login, "key", new HashMap<>(), "demo", "demo123", new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    // Message code and result code go into one string, so a single assertion
                    // checks both.
                    got[0] = msg.what + " " + JacksonMapper.getResultCode((String) msg.obj);
                }
            }).run();
            waitFor(() -> got[0] != null);
            assertEquals("291 false", got[0]);
        } finally {
            // The new Backend on the old port replaces the stopped one; the next test's reset then
            // acts on it.
            backend = new Backend(new File("stubs/backend"), port);
        }
    }

    /**
     * Builds a two-order reply in which only the second has a null orderDesc and an empty
     * processList. This checks that parsing still gives usable objects for those.
     */
    @Test
    public void orderListParsesEveryOrder() {
        // Fields shared by both orders, spliced into each; orderTime is an object holding epoch
        // milliseconds.
        String order = "\"buyerStatus\":\"1\",\"pnrCode\":\"HX1234\",\"bigPNR\":\"NP5678\",\"orderTime\":{\"time\":1700000000000},"
                + "\"flightComment\":\"PEK-SHA CA1501\",\"passNameSet\":\"张三\",\"rankType\":\"1\",\"routeType\":\"1\","
                + "\"buyPrice\":\"1010\",\"oilbuildFee\":\"50\",\"ticketPrice\":\"960\",\"sourceOrderNo\":\"\"";
        String json = "{\"isSuccess\":\"true\",\"orderInfoList\":["
                + "{\"sid\":\"1\",\"orderNo\":\"D1\"," + order + ",\"orderDesc\":{\"buyerRate\":0.03,\"serviceFee\":20},"
                + "\"processList\":[{\"certCode\":\"110101199001011234\",\"passName\":\"张三\",\"ticketNo\":\"999-1\"}]},"
                + "{\"sid\":\"2\",\"orderNo\":\"D2\"," + order + ",\"orderDesc\":null,\"processList\":[]}]}";
        OrderListBean list = JacksonMapper.orderJson2Object(json, OrderListBean.class);
        assertEquals("true", list.getIsSuccess());
        assertEquals(2, list.getOrderInfoList().size());
        OrderBean first = list.getOrderInfoList().get(0);
        assertEquals("D1", first.getOrderNo());
        assertEquals("HX1234", first.getPnrCode());
        // Compared with zero tolerance, so the parsed value must be exactly the float nearest
        // 0.03, as the literal is.
        assertEquals(0.03f, first.getOrderDesc().getBuyerRate(), 0);
        assertEquals(20f, first.getOrderDesc().getServiceFee(), 0);
        assertEquals("999-1", first.getProcessList().get(0).getTicketNo());
        OrderBean second = list.getOrderInfoList().get(1);
        // A null orderDesc in the JSON still yields an object whose serviceFee reads 0, not a
        // null.
        assertEquals(0f, second.getOrderDesc().getServiceFee(), 0);
        assertTrue(second.getProcessList().isEmpty());

        // A refusal without orderInfoList leaves that list null, unlike the empty processList
        // above.
        OrderListBean refused = JacksonMapper.orderJson2Object("{\"isSuccess\":\"false\",\"errInfo\":\"x\"}", OrderListBean.class);
        assertEquals("false", refused.getIsSuccess());
        assertNull(refused.getOrderInfoList());
    }

    /**
     * Sets only code and name, the two fields these matches are checked against.
     */
    private static ThreeFigureContentThreeBean city(String code, String name) {
        ThreeFigureContentThreeBean c = new ThreeFigureContentThreeBean();
        c.setCityID(code);
        c.setCityName(name);
        return c;
    }

    /**
     * Keeps matches in the order airCodeMarch returns them, so the list assertions also check
     * ordering.
     */
    private static List<String> cities(String input, ArrayList<ThreeFigureContentThreeBean> all) {
        List<String> out = new ArrayList<>();
        StringMatch.airCodeMarch(input, all).forEach(c -> out.add(c.getCityName()));
        return out;
    }

    /**
     * Tries initials, the Chinese name, a lower-case and an upper-case code, and a single letter
     * against four cities.
     */
    @Test
    public void citiesMatchByCodeNameOrInitials() {
        ArrayList<ThreeFigureContentThreeBean> all = new ArrayList<>(Arrays.asList(
                city("PEK", "北京"), city("SHA", "上海"), city("SZX", "深圳"), city("CAN", "广州")));
        assertEquals(Arrays.asList("北京"), cities("bj", all));
        assertEquals(Arrays.asList("北京"), cities("北京", all));
        assertEquals(Arrays.asList("上海"), cities("sha", all));
        // s matches 上海 and 深圳 but not 北京 or 广州, and the two come back in list order.
        assertEquals(Arrays.asList("上海", "深圳"), cities("s", all));
        // CAN can match 广州 only through its code, since the city's name does not read that way.
        assertEquals(Arrays.asList("广州"), cities("CAN", all));

        // a city's reading comes from its whole name: 重庆 is chongqing (cq), not zhongqing
        all.addAll(Arrays.asList(city("CKG", "重庆"), city("CTU", "成都"), city("XMN", "厦门")));
        assertEquals(Arrays.asList("重庆"), cities("cq", all));
        assertEquals(Arrays.asList("重庆"), cities("chongqing", all));
        assertEquals(Arrays.asList("成都"), cities("chengdu", all));
        // The first character of 厦门 has another reading on its own, so this checks the whole-name
        // rule a second time.
        assertEquals(Arrays.asList("厦门"), cities("xiamen", all));
        // gz still finds only 广州 after three more cities join the list.
        assertEquals(Arrays.asList("广州"), cities("gz", all));
    }

    /**
     * 张 matches by character, ls by initials, and zhangxiao as a pinyin prefix. zhangsan does not
     * start with zhangxiao, so only 张小明 is found.
     */
    @Test
    public void passengersMatchByNameInitialsOrPinyin() {
        List<PassangerBean> all = new ArrayList<>();
        for (String n : new String[] {"张三", "李四", "张小明"}) {
            PassangerBean p = new PassangerBean();
            p.setPassName(n);
            all.add(p);
        }
        List<String> found = new ArrayList<>();
        StringMatch.passengerMatch("张", all).forEach(p -> found.add(p.getPassName()));
        assertEquals(Arrays.asList("张三", "张小明"), found);
        assertEquals("李四", StringMatch.passengerMatch("ls", all).get(0).getPassName());
        // Size checks keep a broader match from hiding behind a correct first element.
        assertEquals(1, StringMatch.passengerMatch("ls", all).size());
        assertEquals("张小明", StringMatch.passengerMatch("zhangxiao", all).get(0).getPassName());
        assertEquals(1, StringMatch.passengerMatch("zhangxiao", all).size());
    }
}
