package evtevia.biggerbutt.yoga.booty.exercise.widerhip.Appstore_NEW;

/** The server's answer to an install report: the installs it has counted for that app. */
public class InstallResponse {
    public int result;

    public int getResult() {
        return result;
    }
}
