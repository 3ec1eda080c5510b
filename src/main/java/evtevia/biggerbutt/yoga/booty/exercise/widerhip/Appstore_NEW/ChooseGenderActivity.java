/*
 * Asks the user to pick a gender, then opens the matching app store screen. Tapping an option
 * shows its check mark, colours its label and stores the label's displayed text in selectedGender.
 * Next saves that text under GENDER, opens AppstoreActivity for the female string or
 * MaleAppstoreActivity for any other value, and sets GENDER_SELECTED; with no choice made it only
 * shows a toast.
 */
package evtevia.biggerbutt.yoga.booty.exercise.widerhip.Appstore_NEW;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import evtevia.biggerbutt.yoga.booty.exercise.widerhip.R;

import unnamed.Constants;
import unnamed.InterstitialHelper;
import unnamed.PrefManager;

public class ChooseGenderActivity extends AppCompatActivity {
    public LinearLayout maleButton, femaleButton;
    public TextView maleText, femaleText;
    public ImageView maleSelected, femaleSelected;
    public CardView nextButton;
    public String selectedGender;
    public PrefManager prefs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_gender);
        prefs = new PrefManager(this);
        // Starts loading the shared interstitial as soon as this screen opens.
        InterstitialHelper.loadAd(this);

        femaleButton = findViewById(R.id.btn_female);
        maleButton = findViewById(R.id.btn_male);
        femaleSelected = findViewById(R.id.femalesele);
        maleSelected = findViewById(R.id.malesele);
        femaleText = findViewById(R.id.txt_female);
        maleText = findViewById(R.id.txt_male);
        nextButton = findViewById(R.id.btnnxt);

        femaleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                femaleSelected.setVisibility(View.VISIBLE);
                maleSelected.setVisibility(View.GONE);
                maleText.setTextColor(Color.BLACK);
                femaleText.setTextColor(getResources().getColor(R.color.tbtncolor));

                // The stored value is the label's text, so it must equal R.string.female for the
                // female route below to be taken.
                selectedGender = String.valueOf(femaleText.getText());

            }
        });

        maleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                maleSelected.setVisibility(View.VISIBLE);
                femaleSelected.setVisibility(View.GONE);

                maleText.setTextColor(getResources().getColor(R.color.tbtncolor));
                femaleText.setTextColor(Color.BLACK);

                selectedGender = String.valueOf(maleText.getText());
            }
        });

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // selectedGender stays null until one of the two options is tapped.
                if (selectedGender != null) {
                    prefs.putString(Constants.GENDER, selectedGender);
                    // Any value other than the female string, including a female label whose text
                    // differs from it, goes to MaleAppstoreActivity.
                    if (selectedGender.equals(getResources().getString(R.string.female))) {
                        Intent intent = new Intent(ChooseGenderActivity.this, AppstoreActivity.class);
                        startActivity(intent);
                        overridePendingTransition(R.anim.anim_slide_in_left,
                                R.anim.anim_slide_out_left);
                        ChooseGenderActivity.this.finish();
                    } else {
                        Intent intent = new Intent(ChooseGenderActivity.this, MaleAppstoreActivity.class);
                        startActivity(intent);
                        overridePendingTransition(R.anim.anim_slide_in_left,
                                R.anim.anim_slide_out_left);
                        ChooseGenderActivity.this.finish();
                    }
                    // finish only schedules closing, so this flag is still written after the new
                    // activity has been started.
                    prefs.putBoolean(Constants.GENDER_SELECTED, true);
                } else {
                    Toast.makeText(ChooseGenderActivity.this, getResources().getString(R.string.select_gender), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
