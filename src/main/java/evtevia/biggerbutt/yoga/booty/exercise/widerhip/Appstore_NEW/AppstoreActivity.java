package evtevia.biggerbutt.yoga.booty.exercise.widerhip.Appstore_NEW;

/** The app store screen opened for Female. */
public class AppstoreActivity extends AllApp_Activity {
}
