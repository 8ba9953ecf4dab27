// Replacement server for the shop's backend, used by README's run command and the tests.
// One endpoint: returns the envelope's data (JSONObject, JSONArray, String; null gives "")
// or a ShopServer.Raw for bytes; throws ApiError for a "002"/"003" answer.
package shopserver;

public interface Route {
    Object handle(Request req, Store store) throws Exception;
}
