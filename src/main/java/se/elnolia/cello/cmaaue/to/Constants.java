/*
 * Holds the shared string and number constants used by the data collector actions: managed object
 * type names, attribute names, key strings, and the fixed names and limits for the
 * backplane-port-supervision VLAN. Interface fields are implicitly public, static and final, so
 * each class that implements Constants, such as AtmConfMoServiceFilter and the two create actions,
 * reads them by their simple names. Type names are compared with String.equals against
 * ManagedObject.getType() and passed to lookupType and lookupMoFactory, so their spelling and case
 * must match the MO model exactly.
 */
package se.elnolia.cello.cmaaue.to;

public interface Constants {

    /**
     * CMA_SUBSYSTEM_NAME and CMA_COLLECTOR_MO_IDENTITY hold the same text but are separate
     * constants, so either can change without affecting the other.
     */
    public static final String CMA_SUBSYSTEM_NAME = "CMA";
    public static final String CMA_COLLECTOR_MO_IDENTITY = "CMA";

    /**
     * The values of these key strings differ from the constant names, so search by constant name,
     * not by the literal, when tracing where a key is used.
     */
    public static final String ROBUST_SCTP_KEY = "robustSctps";
    public static final String ATM_KEY = "atmMos";

    public static final String PM_KEY = "pmAttributes";

    public static final String DEFAULT_OSPFAREA = "defaultOspfArea";

    public static final String VCLTPID_KEY = "vclTpInfo";

    public static final String VCLTPID_A_KEY = "vclTpAInfo";
    public static final String VCLTPID_B_KEY = "vclTpBInfo";
    public static final String SWALLOC_KEY = "activeSwAllocMos";

    public static final int TRACE_CONVERSION_STEP = 4;
    public static final int TRACE_HIGH_DETAIL = 5;

    public static final String SPLIT_AUE_REVISION = "R60ZZ";

    /**
     * Managed object type names follow, one per constant; the constant name is the type name
     * upper-cased, with separators dropped in most cases, while the value keeps the model's mixed
     * case. AtmConfMoServiceFilter accepts exactly AAL0TPVCCTP, AAL5TPVCCTP, ATMPORT and
     * AAL2PATHVCCTP.
     */
    public static final String AAL0TPVCCTP = "Aal0TpVccTp";
    public static final String AAL1TPVCCTP = "Aal1TpVccTp";
    public static final String AAL2AP = "Aal2Ap";
    public static final String AAL2PATHDISTRIBUTIONUNIT = "Aal2PathDistributionUnit";
    public static final String AAL2PATHVCCTP = "Aal2PathVccTp";
    public static final String AAL2QOSPROFILE = "Aal2QosProfile";
    public static final String AAL2ROUTINGCASE = "Aal2RoutingCase";
    public static final String AAL2SP = "Aal2Sp";
    public static final String AAL5TPVCCTP = "Aal5TpVccTp";
    public static final String ATMCROSSCONNECTION = "AtmCrossConnection";
    public static final String ATMPORT = "AtmPort";
    public static final String ATMTRAFFICDESCRIPTOR = "AtmTrafficDescriptor";
    public static final String CONFIGURATIONVERSION = "ConfigurationVersion";
    public static final String CBU = "Cbu";
    public static final String DS0BUNDLE = "Ds0Bundle";
    public static final String E1PHYSPATHTERM = "E1PhysPathTerm";
    public static final String E1TTP = "E1Ttp";
    public static final String E3PHYSPATHTERM = "E3PhysPathTerm";
    public static final String EQUIPMENT = "Equipment";
    public static final String ETHERNETLINK = "EthernetLink";
    public static final String ETM1 = "Etm1";
    public static final String ETM3 = "Etm3";
    public static final String ETM4 = "Etm4";
    public static final String ETMC1 = "Etmc1";
    public static final String ETMC41 = "Etmc41";
    public static final String EXCHANGETERMINAL = "ExchangeTerminal";
    public static final String FAN = "Fan";
    public static final String FASTETHERNET = "FastEthernet";
    public static final String GENERALPROCESSORUNIT = "GeneralProcessorUnit";
    public static final String IMAGROUP = "ImaGroup";
    public static final String IMALINK = "ImaLink";
    public static final String INTERNALLINKGROUP = "InternalLinkGroup";
    public static final String IP = "Ip";
    public static final String IPACCESSAUTOCONFIG = "IpAccessAutoConfig";
    
    /**
     * The IP access host names keep underscores in the constant name, unlike the neighbouring type
     * names, while their values follow the same mixed-case form.
     */
    public static final String IP_ACCESS_HOST_GPB = "IpAccessHostGpb";
    public static final String IP_ACCESS_HOST_MSB = "IpAccessHostMsb";
    public static final String IP_ACCESS_HOST_SPB = "IpAccessHostSpb";
    public static final String IP_ACCESS_HOST_ET = "IpAccessHostEt";
    public static final String IPACCESSUDPHOSTMSB = "IpAccessUdpHostMsb";

    public static final String IPATMLINK = "IpAtmLink";
    public static final String IPINTERFACE = "IpInterface";
    public static final String IPOAM = "IpOam";
    public static final String IPROUTINGTABLE = "IpRoutingTable";
    public static final String IPSYSTEM = "IpSystem";
    public static final String J1PHYSPATHTERM = "J1PhysPathTerm";
    public static final String JVM = "Jvm";
    public static final String LOADMODULE = "LoadModule";
    public static final String MANAGEDELEMENT = "ManagedElement";
    public static final String MANAGEDELEMENTDATA = "ManagedElementData";
    public static final String MEDIUMACCESSUNIT = "MediumAccessUnit";
    public static final String MTP2_PROFILE_ANSI = "Mtp2ProfileAnsi";
    public static final String MTP2_PROFILE_ITU = "Mtp2ProfileItu";
    public static final String MTP2_PROFILE_CHINA = "Mtp2ProfileChina";
    public static final String MTP2TPANSI = "Mtp2TpAnsi";
    public static final String MTP2TPITU = "Mtp2TpItu";
    public static final String MTP3BAP = "Mtp3bAp";
    public static final String MTP3BSL = "Mtp3bSl";
    public static final String MTP3BSLITU = "Mtp3bSlItu";
    public static final String MTP3BSLTTC = "Mtp3bSlTtc";
    public static final String MTP3BSLS = "Mtp3bSls";
    public static final String MTP3BSP = "Mtp3bSp";
    public static final String MTP3BSPANSI = "Mtp3bSpAnsi";
    public static final String MTP3BSPCHINA = "Mtp3bSpChina";
    public static final String MTP3BSPITU = "Mtp3bSpItu";
    public static final String MTP3BSPTTC = "Mtp3bSpTtc";
    public static final String MTP3BSR = "Mtp3bSr";
    public static final String MTP3BSRS = "Mtp3bSrs";

    public static final String M3UASSOCIATION = "M3uAssociation";
    public static final String NNISAALPROFILE = "NniSaalProfile";
    public static final String NNISAALTP = "NniSaalTp";
    public static final String OS155PHYSPATHTERM = "Os155PhysPathTerm";
    public static final String OS155SPITTP = "Os155SpiTtp";
    public static final String OSPF = "Ospf";
    public static final String OSPFAREA = "OspfArea";
    public static final String OSPFINTERFACE = "OspfInterface";
    public static final String PIUTYPE = "PiuType";
    public static final String PLUGINUNIT = "PlugInUnit";
    public static final String PMSERVICE = "PmService";
    public static final String PROGRAM = "Program";
    public static final String RELIABLEPROGRAMUNITER = "ReliableProgramUniter";
    public static final String REPERTOIRE = "Repertoire";
    public static final String SCCLAYER = "SccLayer";
    public static final String SCCP_ACCOUNTING_CRITERIA = "SccpAccountingCriteria";
    public static final String SCCPAP = "SccpAp";
    public static final String SCCPAPLOCAL = "SccpApLocal";
    public static final String SCCPAPREMOTE = "SccpApRemote";
    public static final String SCCPENTITYSET = "SccpEntitySet";
    public static final String SCCPGLOBALTITLE = "SccpGlobalTitle";
    public static final String SCCPPOLICING = "SccpPolicing";
    public static final String SCCPSCRC = "SccpScrc";
    public static final String SCCPSP = "SccpSp";
    public static final String SCTP = "Sctp";
    /**
     * SLOT and SUBRACK are the types CreateBspVlanMoAction reads to recognise the node hardware:
     * the productData of every Slot and the board positions of the first Subrack.
     */
    public static final String SLOT = "Slot";
    public static final String SPM = "Spm";
    public static final String SPU = "Spu";
    public static final String STS1SPETTP = "Sts1SpeTtp";
    public static final String SUBRACK = "Subrack";
    public static final String SWALLOCATION = "SwAllocation";
    public static final String SWITCHCOREUNIT = "SwitchCoreUnit";
    public static final String SWITCHEXTENSIONUNIT = "SwitchExtensionUnit";
    public static final String SWITCHFABRIC = "SwitchFabric";
    public static final String SWITCHINTERNALLINK = "SwitchInternalLink";
    public static final String SWITCHMODULE = "SwitchModule";
    public static final String SWMANAGEMENT = "SwManagement";
    public static final String SYNCHRONIZATION = "Synchronization";
    public static final String SYSTEMFUNCTIONS = "SystemFunctions";
    public static final String T1PHYSPATHTERM = "T1PhysPathTerm";
    public static final String T3PHYSPATHTERM = "T3PhysPathTerm";
    public static final String T1TTP = "T1Ttp";
    public static final String TDMCROSSCONNECTION = "TdmCrossConnection";
    public static final String TIMINGUNIT = "TimingUnit";
    /**
     * TRANSPORTNETWORK is the parent type under which CreateAtmConfServiceMoAction creates the
     * AtmConfService MO; only the first TransportNetwork returned by lookupType is used.
     */
    public static final String TRANSPORTNETWORK = "TransportNetwork";
    public static final String TUSYNCREF = "TuSyncRef";
    public static final String UDPHOSTMAINMSB = "UdpHostMainMsb";
    public static final String UNISAALPROFILE = "UniSaalProfile";
    public static final String UNISAALTP = "UniSaalTp";
    public static final String UPGRADEPACKAGE = "UpgradePackage";
    public static final String VC12TTP = "Vc12Ttp";
    public static final String VC4TTP = "Vc4Ttp";
    public static final String VCLTP = "VclTp";
    public static final String VPCTP = "VpcTp";
    public static final String VPLTP = "VplTp";
    public static final String VPN_INTERFACE = "VpnInterface";
    public static final String WEBSERVER = "WebServer";
    
    /**
     * ATMCONF is both the type looked up to find an existing AtmConfService MO and the key used to
     * fetch the MoFactory that creates one.
     */
    public static final String ATMCONF = "AtmConfService";
    public static final String IP_HOST_LINK = "IpHostLink";
    /**
     * CreateAtmConfServiceMoAction does not read ATM_CONF_SERVICE_IDENTITY itself; the identity it
     * gives the new MO comes from its constructor argument.
     */
    public static final String ATM_CONF_SERVICE_IDENTITY = "1";
   
    public static final String IPLICENSING = "IpLicensing";
    public static final String SWITCHPORTSTP = "SwitchPortStp";
    
    /**
     * VLAN and VLANPORT are the two types whose Vid values are gathered when choosing a free VLAN
     * id, and ETHERNETSWITCHFABRIC is the parent type under which each backplane-supervision VLAN
     * is auto-created.
     */
    public static final String VLAN = "Vlan";
    public static final String ETHERNETSWITCHFABRIC = "EthernetSwitchFabric";
    public static final String VLANPORT = "VlanPort";
    /**
     * The ESM constant name is an abbreviation, while its value is the full type name.
     */
    public static final String ESM = "EthernetSwitchModule";
    public static final String CONTROLSWITCH = "ControlSwitch";
    
    // Used for the BACKPLANE_PORT_SUPERVISION vlan MO creation
    public static final String SMXB_PRODUCT_NUMBER_1 = "ROJ208476";
    /**
     * Both SMXB product numbers are matched as prefixes of each Slot's normalized productNumber,
     * so a longer product number that starts with either one still counts.
     */
    public static final String SMXB_PRODUCT_NUMBER_2 = "ROJ208482";
    /**
     * RESERVED_MOLDN is the full distinguished name looked up to decide whether the VLAN already
     * exists; its last component uses RESERVED_MORDN as identity, which is also the identity
     * passed to autoCreateMo, so the check matches a VLAN created under EthernetSwitchFabric=1 of
     * ManagedElement=1.
     */
    public static final String RESERVED_MOLDN = "ManagedElement=1,EthernetSwitchFabric=1,Vlan=BACKPLANE_PORT_SUPERVISION";
    public static final String RESERVED_MORDN ="BACKPLANE_PORT_SUPERVISION";
    /**
     * USER_LABEL, VLAN_TYPE and VID are lower-case attribute names for the AttrListImpl of a new
     * VLAN; reading the same values back goes through reflective getters named getVid and
     * getVlanType, which use capitalized names instead.
     */
    public static final String USER_LABEL="userLabel";
    public static final String VLAN_TYPE = "vlanType";
    public static final String VID = "vid";
    /**
     * freeVid scans candidate ids from MAX_VID downward and stops before reaching MIN_VID, so the
     * ids it can return run from 4090 down to 2, or 0 when all of them are taken.
     */
    public static final int MAX_VID = 4090;
    public static final int MIN_VID = 1;
    /**
     * BACKPLANE_PORT_SUPERVISION is an int vlanType value, not a name: it is boxed into the new
     * VLAN's vlanType attribute and compared with an existing VLAN's VlanType to detect a
     * misconfigured reserved VLAN.
     */
    public static final int BACKPLANE_PORT_SUPERVISION = 4;
    /**
     * RESERVED_MORDN_ESM and RESERVED_MORDN_CS are relative names in Type=identity form, each with
     * identity 1.
     */
    public static final String RESERVED_MORDN_ESM = "EthernetSwitchModule=1";
    public static final String RESERVED_MORDN_CS = "ControlSwitch=1";
    public static final int SLOT_NUMBER_1 = 1;
    public static final int SLOT_NUMBER_27 = 27;
}
