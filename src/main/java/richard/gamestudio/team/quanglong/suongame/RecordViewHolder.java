/*
 * Holds the five text fields of one record row; bind writes a Record's game id, win, lose, draw
 * and score values into them.
 */
package richard.gamestudio.team.quanglong.suongame;

import android.view.View;
import android.widget.TextView;

import richard.gamestudio.bigxuonline.R;

import unnamed.Record;

class RecordViewHolder {
    final RecordAdapter adapter;
    
    private TextView gameIdText;
    private TextView winText;
    private TextView loseText;
    private TextView drawText;
    private TextView scoreText;
    
    public RecordViewHolder(RecordAdapter adapter, View view) {
        this.adapter = adapter;
        gameIdText = (TextView) view.findViewById(R.id.thanhtich_item_tvGameID);
        winText = (TextView) view.findViewById(R.id.thanhtich_item_Thang);
        loseText = (TextView) view.findViewById(R.id.thanhtich_item_thua);
        drawText = (TextView) view.findViewById(R.id.thanhtich_item_hoa);
        scoreText = (TextView) view.findViewById(R.id.thanhtich_item_Diem);
    }
    
    public void bind(Record record) {
        // String.valueOf turns each value into text. An int passed straight to setText would be
        // read as a string resource id instead.
        gameIdText.setText(String.valueOf(record.gameId));
        winText.setText(String.valueOf(record.win));
        loseText.setText(String.valueOf(record.lose));
        drawText.setText(String.valueOf(record.draw));
        scoreText.setText(String.valueOf(record.score));
    }
}
