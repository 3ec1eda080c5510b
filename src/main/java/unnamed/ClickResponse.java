package unnamed;

/** The server's answer to a click report: the clicks it has counted for that app. */
public class ClickResponse {
    public int result;

    public int getResult() {
        return result;
    }
}
