package evtevia.biggerbutt.yoga.booty.exercise.widerhip.Appstore_NEW;

/** The app store screen opened for Male. */
public class MaleAppstoreActivity extends AllApp_Activity {
}
