// Stand-in API handler (see Backend): computes answers from the data files and the Store.
package stubs.backend;

import java.util.Map;

public class HotelApi implements Backend.Api {

    private final Store store;

    public HotelApi(Store store) {
        this.store = store;
    }

    @Override
    public String handle(String path, Map<String, String> params, String body) {
        return null;
    }
}
