/*
 * Passes the six button images to TableHud in the order rank, chat, chat log, settings, back, bet,
 * so reordering them changes which index each button reports.
 */
package richard.gamestudio.team.son;

import richard.gamestudio.team.son.baucua.TableHud;

import unnamed.eb;
import unnamed.lq;
import unnamed.ly;

/**
 * The card tables' HUD: rank, chat, chat log, settings, back and bet buttons (HudMenuListener
 * takes their indexes 0 to 5).
 */
public class SonTableHud extends TableHud {
	public SonTableHud(SonBaseBaiActivity activity, eb scene, float width, float height, lq panel, lq rank,
			lq chat, lq chatLog, lq settings, lq back, lq bet, ly vbo) {
		super(scene, width, height, panel, new lq[] { rank, chat, chatLog, settings, back, bet }, vbo);
	}
}
