package app.navigation.state;

/**
 * The route of the navigation state; no fields are kept yet.
 */
public class RouteData {
}
