package richard.gamestudio.engine;

import android.content.Intent;

import richard.gamestudio.bigxuonline.ServiceAction;

/**
 * Used to start the background service of the game.
 */
class StartServiceTask implements Runnable{
    final EngineHost owner;

    StartServiceTask(EngineHost owner) {
        this.owner = owner;
    }

    public void run() {
        // Uses the static instance, not owner. An activity must have run onCreate first.
        Intent i = new Intent(BaseStudioActivity.instance, ServiceAction.class);
        BaseStudioActivity.instance.startService(i);
    }
}
