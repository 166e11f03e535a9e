package se.elnolia.cello.cmaaue.to;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;

import org.junit.Test;

import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.upgradepackage.main.StandInNode;

/**
 * Runs the extension as the node does, on a model set up in the stand-in node, and reads the model
 * after.
 */
public class ToStateAueLoaderTest {

    /**
     * Constants ending in "\n" are whole model-file lines to join together; the others are bare
     * LDNs, used both to build lines and to look MOs up.
     */
    private static final String ME = "ManagedElement=1\n";
    private static final String TN = ME + "ManagedElement=1,TransportNetwork=1\n";
    private static final String IP1 = "ManagedElement=1,IpSystem=1";
    private static final String IP2 = "ManagedElement=1,IpSystem=2";
    private static final String FABRIC = "ManagedElement=1,EthernetSwitchFabric=1";
    private static final String BSP = FABRIC + ",Vlan=BACKPLANE_PORT_SUPERVISION";
    private static final String FABRIC2 = "ManagedElement=1,EthernetSwitchFabric=2";
    private static final String ESM = "ManagedElement=1,Subrack=1,Slot=3,PlugInUnit=1,EthernetSwitchModule=1";
    private static final String PORT = ESM + ",EthernetBridgePort=";
    private static final String PIU1 = "ManagedElement=1,Subrack=1,Slot=1,PlugInUnit=1";
    private static final String PIU27 = "ManagedElement=1,Subrack=1,Slot=27,PlugInUnit=1";
    private static final String COLLECTOR = "ManagedElement=1,DataCollector=CMA";

    /**
     * Gives the ManagedElement line, a SubrackProdType and a Subrack that refers to it. For
     * example, subrack(5, 2, 28) yields fanConfiguration=5 and boardPositions={cmxbPositionA=2,
     * cmxbPositionB=28}, which StandInNode reads as an Integer and a StructImpl. The result
     * already holds ME, so callers don't prepend it.
     */
    private static String subrack(int fanConfiguration, int cmxbPositionA, int cmxbPositionB) {
        return ME + "ManagedElement=1,SubrackProdType=1 | fanConfiguration=" + fanConfiguration
                + " | boardPositions={cmxbPositionA=" + cmxbPositionA + ", cmxbPositionB=" + cmxbPositionB + "}\n"
                + "ManagedElement=1,Subrack=1 | subrackProdTypeRef=@ManagedElement=1,SubrackProdType=1\n";
    }

    /** A two-fan subrack with cmxb boards in positions 2 and 28. */
    private static final String CAX = subrack(5, 2, 28);
    private static final String OTHER = subrack(3, 1, 2);

    /**
     * Gives a Slot with slotNumber and a productData struct, plus its PlugInUnit=1; the product
     * number keeps its spaces.
     */
    private static String slot(int number, String productNumber) {
        String slot = "ManagedElement=1,Subrack=1,Slot=" + number;
        return slot + " | slotNumber=" + number + " | productData={productNumber=" + productNumber + "}\n"
                + slot + ",PlugInUnit=1\n";
    }

    /**
     * Builds slot 3 with an EthernetSwitchModule, one bridge port of the given name and its
     * SwitchPortStp, which starts at false and 100 so any change shows.
     */
    private static String switchPortStp(String bridgePort) {
        return slot(3, "ROJ 208 392/1") + ESM + "\n" + PORT + bridgePort + "\n"
                + PORT + bridgePort + ",SwitchPortStp=1 | manualPathCost=false | configuredPathCost=100\n";
    }

    /**
     * Splits on "\n", so the text needs no trailing newline; malformed text makes read throw
     * IllegalArgumentException naming the line.
     */
    private static void run(String model) {
        StandInNode.read(Arrays.asList(model.split("\n")));
        new ToStateAueLoader().init();
    }

    private static ManagedObject mo(String ldn) {
        return StandInNode.moAccessor.lookup(ldn);
    }

    /**
     * Throws NoSuchAttributeException when the MO lacks the attribute, and NullPointerException
     * when the MO itself is absent.
     */
    private static Object attribute(String ldn, String name) throws Exception {
        return mo(ldn).getAttribute(name, null);
    }

    /**
     * getTable makes an empty table for an unknown name, so a missing row reads as null instead of
     * failing.
     */
    private static String row(String table, int key) {
        return StandInNode.stringDatabase.getTable(table).readRow(key, null);
    }

    @Test
    public void createsAtmConfServiceOnAnAtmNode() {
        run(TN + "ManagedElement=1,TransportNetwork=1,AtmPort=1\n");
        assertNotNull(mo("ManagedElement=1,TransportNetwork=1,AtmConfService=1"));
    }

    @Test
    public void createsNoAtmConfServiceWithoutAtmOrBesideOne() {
        // The first model has no ATM MO. The second already holds AtmConfService=2 under another
        // identity. Neither model gets AtmConfService=1.
        run(TN);
        assertNull(mo("ManagedElement=1,TransportNetwork=1,AtmConfService=1"));
        run(TN + "ManagedElement=1,TransportNetwork=1,Aal2PathVccTp=1\nManagedElement=1,TransportNetwork=1,AtmConfService=2\n");
        assertNull(mo("ManagedElement=1,TransportNetwork=1,AtmConfService=1"));
    }

    @Test
    public void createsIcmpUnderEachIpSystemOnAnIpv6Node() {
        run(ME + IP1 + "\n" + IP1 + ",Ipv6=1\n" + IP2 + "\n");
        assertNotNull(mo(IP1 + ",Icmp=1"));
        assertNotNull(mo(IP2 + ",Icmp=1"));
    }

    @Test
    public void createsIpLicensingUnderEachIpSystemOnAnIpFlowMonitorNode() throws Exception {
        run(ME + IP1 + "\n" + IP1 + ",IpFlowMonitor=1\n" + IP2 + "\n");
        assertEquals("IpLicensing", attribute(IP1 + ",IpLicensing=1", "userLabel"));
        // assertEquals(Object, Object) boxes 1 to an Integer, so the loader must store an Integer;
        // a Long 1 would fail.
        assertEquals(1, attribute(IP1 + ",IpLicensing=1", "featureStateIpFlowMonitoring"));
        assertNotNull(mo(IP2 + ",IpLicensing=1"));
    }

    @Test
    public void createsIcmpAndIpLicensingOnlyWhereNeeded() {
        run(ME + IP1 + "\n");
        assertNull(mo(IP1 + ",Icmp=1"));
        assertNull(mo(IP1 + ",IpLicensing=1"));
        // The existing Icmp=2 keeps only IpSystem=1 from getting Icmp=1. The existing
        // IpLicensing=2 keeps both IpSystems from getting IpLicensing=1.
        run(ME + IP1 + "\n" + IP1 + ",Ipv6=1\n" + IP1 + ",IpFlowMonitor=1\n" + IP1 + ",Icmp=2\n" + IP1
                + ",IpLicensing=2\n" + IP2 + "\n");
        assertNull(mo(IP1 + ",Icmp=1"));
        assertNotNull(mo(IP2 + ",Icmp=1"));
        assertNull(mo(IP1 + ",IpLicensing=1"));
        assertNull(mo(IP2 + ",IpLicensing=1"));
    }

    @Test
    public void createsBspVlanWithTheHighestFreeVidUnderEachFabric() throws Exception {
        // The vids 4090 of a Vlan and 4089 of a VlanPort both count as taken, so the expected
        // highest free vid is 4088.
        run(CAX + FABRIC + "\n" + FABRIC + ",Vlan=1 | vid=4090\n" + FABRIC + ",VlanPort=1 | vid=4089\n" + FABRIC2 + "\n");
        assertEquals("Cma_autocreated", attribute(BSP, "userLabel"));
        assertEquals(4088, attribute(BSP, "vid"));
        assertEquals(4, attribute(BSP, "vlanType"));
        assertNotNull(mo(FABRIC2 + ",Vlan=BACKPLANE_PORT_SUPERVISION"));
    }

    @Test
    public void createsBspVlanOnASmxbNodeOnlyAndNotBesideOne() throws Exception {
        // With the OTHER subrack, a slot 1 product number of ROJ 208 482/2 brings the BSP Vlan,
        // and ROJ 208 999/1 does not.
        run(OTHER + slot(1, "ROJ 208 482/2") + FABRIC + "\n");
        assertNotNull(mo(BSP));
        run(OTHER + slot(1, "ROJ 208 999/1") + FABRIC + "\n");
        assertNull(mo(BSP));
        // A BSP Vlan already under fabric 1 keeps vlanType 1. No Vlan is added under fabric 2
        // either, even though fabric 2 is listed first.
        run(CAX + FABRIC2 + "\n" + FABRIC + "\n" + BSP + " | vid=7 | vlanType=1\n");
        assertEquals(1, attribute(BSP, "vlanType"));
        assertNull(mo(FABRIC2 + ",Vlan=BACKPLANE_PORT_SUPERVISION"));
    }

    @Test
    public void setsCaxPathCostOnTheBackplaneSwitchPortStp() throws Exception {
        // On a CAX subrack, the backplane port's SwitchPortStp goes from false and 100 to true and
        // 200.
        run(CAX + switchPortStp("BackPlaneLinkEBP1"));
        assertEquals(true, attribute(PORT + "BackPlaneLinkEBP1,SwitchPortStp=1", "manualPathCost"));
        assertEquals(200, attribute(PORT + "BackPlaneLinkEBP1,SwitchPortStp=1", "configuredPathCost"));
    }

    @Test
    public void leavesOtherSwitchPortStpsAlone() throws Exception {
        run(CAX + switchPortStp("FrontLinkEBP2"));
        assertEquals(100, attribute(PORT + "FrontLinkEBP2,SwitchPortStp=1", "configuredPathCost"));
        run(OTHER + switchPortStp("BackPlaneLinkEBP1"));
        assertEquals(false, attribute(PORT + "BackPlaneLinkEBP1,SwitchPortStp=1", "manualPathCost"));
    }

    @Test
    public void createsEsmAndControlSwitchOnSlots1And27OfASmxbNode() {
        // All three slots hold the same product number, but only slots 1 and 27 are expected to
        // get an EthernetSwitchModule and a ControlSwitch.
        run(OTHER + slot(1, "ROJ 208 476/1") + slot(27, "ROJ 208 476/1") + slot(3, "ROJ 208 476/1"));
        for (String piu : new String[] {PIU1, PIU27}) {
            assertNotNull(mo(piu + ",EthernetSwitchModule=1"));
            assertNotNull(mo(piu + ",ControlSwitch=1"));
        }
        assertNull(mo("ManagedElement=1,Subrack=1,Slot=3,PlugInUnit=1,EthernetSwitchModule=1"));
    }

    @Test
    public void createsEsmAndControlSwitchOnlyWhereNeeded() {
        run(OTHER + slot(1, "ROJ 208 392/1") + slot(27, "ROJ 208 392/1"));
        assertNull(mo(PIU1 + ",EthernetSwitchModule=1"));
        assertNull(mo(PIU27 + ",ControlSwitch=1"));
        run(OTHER + slot(1, "ROJ 208 476/1") + PIU1 + ",EthernetSwitchModule=1\n" + slot(27, "ROJ 208 476/1"));
        assertNotNull(mo(PIU27 + ",EthernetSwitchModule=1"));
        assertNotNull(mo(PIU27 + ",ControlSwitch=1"));
    }

    @Test
    public void deletesTheCollectorsLaterRowsAndThenItsMo() {
        // Key 12 of motype_r1 names DataCollector, and rows 40, 41 and 45 hold the same text. Only
        // the lowest key, 40, is expected to stay, and the CMA collector MO goes too.
        run(ME + COLLECTOR + "\nrow motype_r1 12 DataCollector\nrow modata_r2 40 12^1=1,12=CMA^\n"
                + "row modata_r2 41 12^1=1,12=CMA^\nrow modata_r2 45 12^1=1,12=CMA^\n");
        assertEquals("12^1=1,12=CMA^", row("modata_r2", 40));
        assertNull(row("modata_r2", 41));
        assertNull(row("modata_r2", 45));
        assertNull(mo(COLLECTOR));
    }

    @Test
    public void keepsRowsOfOtherCollectorsAndTypes() {
        String rows = "row modata_r2 40 12^1=1,12=CMA^\nrow modata_r2 41 12^1=1,12=CMA^\n";
        run(ME + "row motype_r1 12 Slot\n" + rows);
        assertEquals("12^1=1,12=CMA^", row("modata_r2", 41));
        // The rows naming OSS instead of CMA, or type key 11 instead of 12, are kept while row 41
        // goes.
        run(ME + "row motype_r1 12 DataCollector\n" + rows + "row modata_r2 42 12^1=1,12=OSS^\n"
                + "row modata_r2 43 11^1=1,12=CMA^\n");
        assertNull(row("modata_r2", 41));
        assertEquals("12^1=1,12=OSS^", row("modata_r2", 42));
        assertEquals("11^1=1,12=CMA^", row("modata_r2", 43));
    }

    @Test
    public void changesNothingMoreOnAModelItChangedAlready() throws Exception {
        // Reads stubs/node.mo relative to the working directory. The second run reads the first
        // run's write() output, so this test also needs write and read to round-trip MOs,
        // attributes and rows.
        run(new String(Files.readAllBytes(Paths.get("stubs/node.mo")), StandardCharsets.UTF_8));
        String changed = StandInNode.write();
        run(changed);
        assertEquals(changed, StandInNode.write());
    }
}
