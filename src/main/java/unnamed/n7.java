package unnamed;

import androidx.appcompat.app.AppCompatActivity;

/** The screens' base: AndroidX AppCompatActivity. */
public class n7 extends AppCompatActivity {
}
