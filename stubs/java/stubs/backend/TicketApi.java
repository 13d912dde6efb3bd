// Stand-in API handler (see Backend): computes answers from the data files and the Store.
package stubs.backend;

import java.util.Map;

public class TicketApi implements Backend.Api {

    private final Store store;

    public TicketApi(Store store) {
        this.store = store;
    }

    @Override
    public String handle(String path, Map<String, String> params, String body) {
        return null;
    }
}
