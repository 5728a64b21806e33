// Stand-in for Microsoft Intune MAM SDK: the AppCompatActivity base that Intune's build plugin puts under the app's activities; each lifecycle call is routed to its onMAM* method, whose default runs the plain AppCompatActivity step.
package com.microsoft.intune.mam.client.app;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

public abstract class MAMAppCompatActivity extends AppCompatActivity {

    // The platform calls these; each hands over to its onMAM* counterpart once.
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        onMAMCreate(savedInstanceState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        onMAMActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        onMAMResume();
    }

    @Override
    protected void onPause() {
        onMAMPause();
    }

    @Override
    protected void onDestroy() {
        onMAMDestroy();
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return onMAMPrepareOptionsMenu(menu);
    }

    // Defaults: the real AppCompatActivity steps (reached through super, so no loop back above).
    public void onMAMCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void onMAMActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void onMAMResume() {
        super.onResume();
    }

    public void onMAMPause() {
        super.onPause();
    }

    public void onMAMDestroy() {
        super.onDestroy();
    }

    public boolean onMAMPrepareOptionsMenu(Menu menu) {
        return super.onPrepareOptionsMenu(menu);
    }
}
