// Stand-in state: what the app's servers would hold (accounts and balances shared by the ticket and tour servers,
// plus each API's own orders and lists), seeded from the data files under stubs/backend/ and kept in memory.
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

public class Store {

    public static final Gson GSON = new Gson();

    /** An agency account: one login for the tour and the ticket server. */
    public static class Account {
        public String userName;
        public String password;
        public String payPassword;
        public BigDecimal balance = BigDecimal.ZERO;
        public String comID;
        public String comName;
        public String comType;
        /** Further fields the servers keep for the account (link man, phone, address, ...). */
        public Map<String, String> info = new LinkedHashMap<>();
    }

    private final File dir;
    public final Map<String, Account> accounts = new LinkedHashMap<>();
    private int serial = 1000;

    public Store(File dir) throws IOException {
        this.dir = dir;
        JsonObject common = data("common.json");
        for (JsonElement e : common.getAsJsonArray("accounts")) {
            Account a = GSON.fromJson(e, Account.class);
            accounts.put(a.userName, a);
        }
    }

    /** Reads one of the data files beside the stand-in. */
    public JsonObject data(String name) {
        try {
            return JsonParser.parseString(new String(Files.readAllBytes(file(name).toPath()), StandardCharsets.UTF_8))
                    .getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("stand-in data file " + name, e);
        }
    }

    public File file(String name) {
        return new File(dir, name);
    }

    public int serverVersion() {
        return Integer.getInteger("lorsatia.serverVersion", data("common.json").get("serverVersion").getAsInt());
    }

    /** The account with this user name (or comID), or null. */
    public Account account(String id) {
        if (id == null) {
            return null;
        }
        Account a = accounts.get(id);
        if (a != null) {
            return a;
        }
        for (Account x : accounts.values()) {
            if (id.equals(x.comID)) {
                return x;
            }
        }
        return null;
    }

    /** A new number for an order, PNR or record: prefix + a rising serial. */
    public String next(String prefix) {
        return prefix + (++serial);
    }

    public static JsonObject ok() {
        JsonObject o = new JsonObject();
        o.addProperty("isSuccess", "true");
        o.addProperty("errInfo", "");
        return o;
    }

    public static String fail(String errInfo) {
        JsonObject o = new JsonObject();
        o.addProperty("isSuccess", "false");
        o.addProperty("errInfo", errInfo);
        return o.toString();
    }

    public static JsonArray array(Iterable<?> items) {
        return GSON.toJsonTree(items).getAsJsonArray();
    }
}
