// Stand-in for the UC game SDK.
package cn.uc.gamesdk.info;

public class GameParamInfo
{
	private int cpId;
	private int gameId;
	private int serverId;
	private FeatureSwitch featureSwitch;

	public void setCpId(int cpId) { this.cpId = cpId; }
	public void setGameId(int gameId) { this.gameId = gameId; }
	public void setServerId(int serverId) { this.serverId = serverId; }
	public void setFeatureSwitch(FeatureSwitch featureSwitch) { this.featureSwitch = featureSwitch; }

	@Override
	public String toString() {
		return "cpId=" + cpId + ",gameId=" + gameId + ",serverId=" + serverId;
	}
}
