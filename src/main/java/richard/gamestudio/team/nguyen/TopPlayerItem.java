/*
 * One leaderboard entry: player, avatar, gender, results and points.
 */
package richard.gamestudio.team.nguyen;

/**
 * A leaderboard row.
 */
class TopPlayerItem {
	int userId;
	short avatar;
	String fullName;
	int win;
	int draw;
	int lose;
	long points;
	byte gender;
}
