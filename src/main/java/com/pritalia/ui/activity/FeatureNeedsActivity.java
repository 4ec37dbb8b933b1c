package com.pritalia.ui.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Explains a feature's needs (a permission, notifications) and leads to the system settings; the
 * feature comes as the extra "argument_feature".
 */
public class FeatureNeedsActivity extends AppCompatActivity {
}
