package app.driver.flow;

/** Where a view model's navigation goes: the router it opens its screens through (getRouter). */
public interface Router {
}
