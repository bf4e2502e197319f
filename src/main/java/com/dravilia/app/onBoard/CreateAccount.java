/*
 * Shows the create-account screen; tapping its createAccount view opens LoginActivity.
 */
package com.dravilia.app.onBoard;

import android.content.Intent;
import android.os.Bundle;

import com.dravilia.app.common.BaseActivity;
import com.dravilia.app.login.LoginActivity;
import com.dravilia.databinding.CreateAccountBinding;

public class CreateAccount extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        CreateAccountBinding binding = CreateAccountBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.createAccount.setOnClickListener(view -> {
            Intent loginActivity = new Intent(CreateAccount.this, LoginActivity.class);
            startActivity(loginActivity);
            // Finishing removes this screen from the back stack, so pressing back on the login
            // screen exits instead of returning here.
            finish();
        });
    }

}
