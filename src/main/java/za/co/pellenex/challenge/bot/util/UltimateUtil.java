/*
 * Bundles one instance of each utility helper with the player constants, so that logic code can
 * reach every helper through a single object. The constructor creates the helpers, but the three
 * logic fields stay null until setupLogics is called. That call must therefore come before any
 * code reads defendLogic, gatherLogic or attackLogic.
 */
package za.co.pellenex.challenge.bot.util;

import za.co.pellenex.challenge.bot.logic.Attack;
import za.co.pellenex.challenge.bot.logic.Defend;
import za.co.pellenex.challenge.bot.logic.Gather;
import za.co.pellenex.challenge.bot.util.attack.BotUtilAttack;
import za.co.pellenex.challenge.bot.util.energy.BotUtilEnergy;
import za.co.pellenex.challenge.bot.util.info.BotUtilBuildingInfo;
import za.co.pellenex.challenge.bot.util.value.BotRowValueUtil;
import za.co.pellenex.challenge.enums.PlayerType;

public class UltimateUtil {
    
    public BotUtilAttack attack;
    public BotUtilMethods method;
    public BotUtilBuildingInfo info;
    public BotUtilEnergy energy;
    public BotRowValueUtil rowValue;

    /**
     * ENEMY is always player B and ME is always player A.
     */
    public final PlayerType ENEMY = PlayerType.B;
    public final PlayerType ME = PlayerType.A;

    public Defend defendLogic;
    public Gather gatherLogic;
    public Attack attackLogic;



    public UltimateUtil() {
        attack = new BotUtilAttack();
        method = new BotUtilMethods();
        info = new BotUtilBuildingInfo();
        energy = new BotUtilEnergy();
        rowValue = new BotRowValueUtil();
    }

    public void setupLogics(Defend defendLogic, Gather gatherLogic, Attack attackLogic){
        this.defendLogic = defendLogic;
        this.gatherLogic = gatherLogic;
        this.attackLogic = attackLogic;
    }
}
