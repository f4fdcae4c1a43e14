package common;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Common base of the tool screens.
 */
public class BaseActivity extends AppCompatActivity {
}
