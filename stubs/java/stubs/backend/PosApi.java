// Stand-in for the POS server (form POSTs under pos/, see Backend). "mail" takes a meeting/conference booking request
// (MeetingMessageWriteActivity) and answers {"ispass": true|false}: it is passed when every required field is filled.
// Each request is kept, passed or not.
package stubs.backend;

import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PosApi implements Backend.Api {

    private static final String[] REQUIRED = {"domestic", "budget", "description", "activities", "contacts", "contactPhone"};

    /** The meeting requests received, oldest first: the form fields plus "time" and "ispass". */
    public final List<Map<String, String>> requests = new ArrayList<>();

    public PosApi(Store store) {
    }

    @Override
    public String handle(String path, Map<String, String> params, String body) {
        if (!path.equals("mail")) {
            return null;
        }
        boolean pass = true;
        for (String k : REQUIRED) {
            pass &= params.get(k) != null && !params.get(k).trim().isEmpty();
        }
        Map<String, String> kept = new LinkedHashMap<>(params);
        kept.put("time", LocalDateTime.now().withNano(0).toString());
        kept.put("ispass", String.valueOf(pass));
        requests.add(kept);
        JsonObject o = new JsonObject();
        o.addProperty("ispass", pass);
        return o.toString();
    }
}
