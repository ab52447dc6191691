// Stand-in for the UC game SDK.
package cn.uc.gamesdk.info;

public class PaymentInfo
{
	private String customInfo;
	private int serverId;
	private String roleId;
	private String roleName;
	private String notifyUrl;
	private float amount;

	public void setCustomInfo(String customInfo) { this.customInfo = customInfo; }
	public void setServerId(int serverId) { this.serverId = serverId; }
	public void setRoleId(String roleId) { this.roleId = roleId; }
	public void setRoleName(String roleName) { this.roleName = roleName; }
	public void setNotifyUrl(String notifyUrl) { this.notifyUrl = notifyUrl; }
	public void setAmount(float amount) { this.amount = amount; }
	public float getAmount() { return amount; }

	@Override
	public String toString() {
		return "amount=" + amount + ",roleId=" + roleId + ",roleName=" + roleName + ",serverId=" + serverId
				+ ",customInfo=" + customInfo + ",notifyUrl=" + notifyUrl;
	}
}
